/*
 * Remote-call action holding a client config and a request; accept casts its first argument to a
 * RemoteClient and its second to a TaskCompletionHandle, then has the client execute the config
 * and request with that handle. Arguments of other types throw ClassCastException.
 */
package unnamed;

public final class TaskAcceptor implements RemoteCallAction {
    public final ClientConfig client;
    public final ClientRequest request;

    public TaskAcceptor(ClientConfig client, ClientRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object object, Object object2) {
        TaskCompletionHandle listener = (TaskCompletionHandle) object2;
        RemoteClient remoteClient = (RemoteClient) object;
        com.google.android.gms.common.api.a.g key = FusedLocationClient.clientKey;
        remoteClient.execute(client, request, listener);
    }
}
