/*
 * Completes a pending location task with the last location of the first result it receives, then
 * removes its own location updates from the service.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

public final class CurrentLocationCallback extends LocationUpdateCallback {
    public final TaskSource taskSource;
    public final LocationServiceClient locationService;

    public CurrentLocationCallback(LocationServiceClient locationService, TaskSource taskSource) {
        super();
        this.taskSource = taskSource;
        this.locationService = locationService;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        this.taskSource.trySetResult(location);

        // A single result is enough, so the updates are removed again.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The removal key combines this callback instance with the "GetCurrentLocation" tag. A
            // RemoteException thrown by the removal is ignored, so the task keeps the result
            // already set above.
            this.locationService.removeLocationUpdates(ListenerKeys.createKey(this, "GetCurrentLocation"), false, new TaskSource());
        } catch (RemoteException ignored) {
        }

    }

}
