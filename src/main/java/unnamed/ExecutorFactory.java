package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Wraps a new single thread executor in a {@link LoggingExecutor}.
 */
public abstract class ExecutorFactory {

    public static Executor createExecutor() {
        // A single thread runs tasks one at a time, in submission order.
        Executor executor = Executors.newSingleThreadExecutor();
        return new LoggingExecutor(executor);
    }

}
