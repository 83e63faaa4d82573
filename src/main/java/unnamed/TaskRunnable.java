/*
 * Runnable base that runs execute and routes any thrown Exception to an optional
 * TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
    public final TaskCompletionSource completionSource;

    public TaskRunnable() {
        // Without a completion source, exceptions from execute are caught and dropped.
        this.completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public abstract void execute();

    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    public final void reportError(Exception exc) {
        TaskCompletionSource completionSource = this.completionSource;
        if (completionSource != null) {
            completionSource.setException(exc);
        }
    }

    @Override
    public final void run() {
        // Only Exception is caught; Errors propagate to the running thread.
        try {
            execute();
        } catch (Exception e) {
            reportError(e);
        }
    }
}
