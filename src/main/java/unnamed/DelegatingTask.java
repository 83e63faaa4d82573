/*
 * TaskRunnable whose execute hands the wrapped task and its owning manager to
 * ServiceConnectionManager.runTask; exceptions thrown there reach the completion source through
 * TaskRunnable.run.
 */
package unnamed;

public final class DelegatingTask extends TaskRunnable {
    public final ServiceConnectionManager owner;
    public final TaskRunnable task;

    public DelegatingTask(ServiceConnectionManager owner, CompletionSource completionSource, TaskRunnable task) {
        super(completionSource);
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager.runTask(this.owner, this.task);
    }
}
