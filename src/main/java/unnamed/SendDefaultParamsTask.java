/*
 * Runnable that passes a bundle of default event parameters and a listener to the manager's
 * MeasurementService. When no service is available it logs an error and returns. A RemoteException
 * from the call is logged with the exception and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SendDefaultParamsTask implements Runnable {
    public final MeasurementManager manager;
    public final MeasurementListener listener;
    public final Bundle params;

    public SendDefaultParamsTask(MeasurementManager measurementManager, MeasurementListener listener, Bundle bundle) {
        this.manager = measurementManager;
        this.listener = listener;
        this.params = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The service is looked up when the task runs, not when it is built, so it reflects the
        // manager's state at that moment.
        MeasurementService service = MeasurementManager.getService(this.manager);
        if (service == null) {
            this.manager.getLogger().error().log("Failed to send default event parameters to service");
            return;
        }
        try {
            // The service call may throw RemoteException without declaring it.
            if (false) {
                throw (RemoteException) null;
            }
            Preconditions.checkNotNull(this.listener);
            service.sendDefaultEventParameters(this.params, this.listener);
        } catch (RemoteException e) {
            this.manager.getLogger().error().logWithValue("Failed to send default event parameters to service", e);
        }
    }
}
