/*
 * Runnable that fails its messenger connection with code 2 and the message Service disconnected.
 */
package unnamed;

public final class ServiceDisconnectedRunnable implements Runnable {
    public final MessengerConnection connection;

    public ServiceDisconnectedRunnable(MessengerConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        this.connection.fail(2, "Service disconnected");
    }
}
