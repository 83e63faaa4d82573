/*
 * Completion listener that, once its task completes with any result, removes the stored handle
 * from the collection TaskTracker.pendingTasks returns for the owner.
 */
package unnamed;

public final class RemoveOnCompleteListener implements TaskCompleteListener {
  public final TaskTracker owner;
  public final TaskCompletionHandle task;

  public RemoveOnCompleteListener(TaskTracker owner, TaskCompletionHandle task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void onComplete(TaskResult task) {
    TaskTracker.pendingTasks(owner).remove(this.task);
  }
}
