/*
 * Runs a continuation on a finished task and settles the owner's result task with the outcome. The
 * result task is marked canceled if the source task was canceled, gets the continuation's return
 * value on success, or fails with an exception if the continuation throws.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

/** Runnable implementation for invoking a {@code Continuation} for a given {@code Task}. */
public final class ContinuationTaskRunnable implements Runnable {
    public final TaskResult task;
    public final ContinueWithListener owner;

    public ContinuationTaskRunnable(ContinueWithListener owner, TaskResult task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isCanceled()) {
            ContinueWithListener.getResultTask(owner).setCanceled();
            return;
        }
        Object result;
        try {
            result = ContinueWithListener.getContinuation(owner).then(task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException whose cause is an Exception is unwrapped, so the result
            // task fails with that underlying cause; any other cause leaves the wrapper itself as
            // the failure.
            if (e.getCause() instanceof Exception) {
                ContinueWithListener.getResultTask(owner).setException((Exception) e.getCause());
            } else {
                ContinueWithListener.getResultTask(owner).setException(e);
            }
            return;
        } catch (Exception e) {
            ContinueWithListener.getResultTask(owner).setException(e);
            return;
        }
        ContinueWithListener.getResultTask(owner).setResult(result);
    }
}
