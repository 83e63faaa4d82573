/*
 * Runs when a binder arrives. It installs the service interface on the owning manager, links to
 * death and clears the binding flag, then runs each queued task in order and empties the queue.
 */
package unnamed;

import android.os.IBinder;

import java.util.List;

public final class PendingTasksFlusher extends TaskRunnable {
    public final ManagerServiceConnection owner;
    public final IBinder binder;

    public PendingTasksFlusher(ManagerServiceConnection owner, IBinder binder) {
        super();
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager.setService(owner.manager, ServiceStub.asInterface(binder));
        ServiceConnectionManager.linkToDeath(owner.manager);
        ServiceConnectionManager.setBinding(owner.manager, false);
        // Tasks run synchronously on this thread; if one throws, later tasks are skipped and the
        // clear below is not reached.
        for (Runnable runnable : (List<Runnable>) ServiceConnectionManager.getPendingTasks(owner.manager)) {
            runnable.run();
        }
        ServiceConnectionManager.getPendingTasks(owner.manager).clear();
    }
}
