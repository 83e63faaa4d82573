/*
 * Executor wrapper that hands each task to a delegate inside a SafeRunnable. The SafeRunnable logs
 * any Exception the task throws instead of letting it escape on the delegate's thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class LoggingExecutor implements Executor {

    public final Executor delegate;

    public LoggingExecutor(@NonNull final Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(@NonNull final Runnable runnable) {
        delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(@NonNull final Runnable runnable) {
            task = runnable;
        }

        @Override
        public void run() {
            try {
                // Only Exception is caught, so Errors still propagate. A caught exception is
                // logged and then swallowed.
                task.run();
            } catch (final Exception ex) {
                Logger.error("Executor", "Background execution failure.", ex);
            }
        }
    }
}
