/*
 * Fetches user properties from a measurement service obtained from the owner, on whatever thread
 * runs it. It writes a list into a shared AtomicReference and notifies a thread waiting on that
 * same object. With no service, or on a RemoteException, it logs an error and sets an empty list.
 * An empty appId selects a caller-based query that uses the listener; otherwise an app-based query
 * is made.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyFetchTask implements Runnable {

    public final AtomicReference result;

    public final String appId;

    public final String name;

    public final String origin;

    public final CallerInfo listener;

    public final boolean includeInternal;

    public final MeasurementServiceClient owner;

    public UserPropertyFetchTask(MeasurementServiceClient owner, AtomicReference result, String appId, String name, String origin, CallerInfo listener, boolean includeInternal) {
        this.result = result;
        this.appId = appId;
        this.name = name;
        this.origin = origin;
        this.listener = listener;
        this.includeInternal = includeInternal;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The notify in the finally block is only legal while this monitor is held, so the whole
        // body runs under it.
        synchronized(this.result) {
            MeasurementService service;
            try {
                if((service = MeasurementServiceClient.getService(this.owner)) == null) {
                    this.owner.getLogger().
										error().
										log("(legacy) Failed to get user properties; not connected to service",
												LogMessages.safeValue(this.appId), this.name, this.origin);
                    this.result.set(Collections.emptyList());
                    return;
                }

                // Example: an appId of null or "" takes this branch, and the listener is checked
                // before being passed on.
                if(TextUtils.isEmpty(this.appId)) {
                    Checks.checkNotNull(this.listener);
                    this.result.set(service.getUserPropertiesForCaller(this.name, this.origin, this.includeInternal, this.listener));
                } else {
                    this.result.set(service.getUserPropertiesForApp(this.appId, this.name, this.origin, this.includeInternal));
                }

                // Reached only after a successful query; the no-service and RemoteException paths
                // skip it.
                MeasurementServiceClient.markServiceUsed(this.owner);
                return;
            } catch(RemoteException e) {
                this.owner.getLogger().error().log("(legacy) Failed to get user properties; remote exception",
						LogMessages.safeValue(this.appId), this.name, e);
                this.result.set(Collections.emptyList());
            } finally {
                // Wakes the thread waiting on the result reference.
                this.result.notify();
            }
        }
    }
}
