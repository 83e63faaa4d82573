/*
 * Completes a messenger connection under the connection's own lock. A null binder, or a
 * RemoteException while wrapping it, fails the connection with code 0; otherwise it stores the
 * messenger, sets state 2 and processes queued requests.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedRunnable implements Runnable {
    public final MessengerConnection connection;
    public final IBinder binder;

    public ServiceConnectedRunnable(MessengerConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        MessengerConnection connection = this.connection;
        IBinder binder = this.binder;
        // Holding this monitor keeps the messenger, state and request processing consistent with
        // other code that locks the connection.
        synchronized (connection) {
            if (binder == null) {
                connection.fail(0, "Null service connection");
                return;
            }
            try {
                connection.messenger = new MessengerWrapper(binder);
            } catch (RemoteException exception) {
                connection.fail(0, exception.getMessage());
                return;
            }
            connection.state = 2;
            connection.processRequests();
        }
    }
}
