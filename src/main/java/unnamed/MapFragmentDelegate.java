/*
 * Defers creating a fragment's map delegate until both the activity and the delegate-created
 * listener are set, in either order. Each setter calls createMapIfReady, which does nothing once
 * getDelegate() returns a delegate. Map callbacks queued in pendingCallbacks are passed to the new
 * delegate's getMapAsync, and the queue is then emptied.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle helper that creates the map delegate of a fragment once its activity and listener are set.
 */
public final class MapFragmentDelegate extends LifecycleDelegateHelper {
    public Activity activity;
    public final Fragment fragment;
    public DelegateCreatedListener mapReadyCallback;
    public final List pendingCallbacks = new ArrayList();

    public MapFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public static void setActivity(MapFragmentDelegate delegate, Activity activity) {
        delegate.activity = activity;
        delegate.createMapIfReady();
    }

    @Override
    public final void onMapReady(DelegateCreatedListener onMapReadyCallback) {
        this.mapReadyCallback = onMapReadyCallback;
        createMapIfReady();
    }

    public final void createMapIfReady() {
        if (this.activity != null && this.mapReadyCallback != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                // MapsInitializer runs first. The remote delegate is then created in the
                // activity's context and, together with the fragment, wrapped in a
                // MapLifecycleDelegate that is handed to the listener.
                RemoteMapFragmentDelegate createDelegate = MapsCreatorLoader.getCreator(this.activity, null).newMapFragmentDelegate(RemoteObjectWrapper.wrap(this.activity));
                this.mapReadyCallback.onDelegateCreated(new MapLifecycleDelegate(this.fragment, createDelegate));
                for (Object pendingCallback : this.pendingCallbacks) {
                    PendingMapCallback.check(pendingCallback);
                    ((MapLifecycleDelegate) getDelegate()).getMapAsync((OnMapReadyCallback) pendingCallback);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                // A RemoteException is rethrown unchecked as RuntimeRemoteException, while a
                // GooglePlayServicesNotAvailableException is caught with no further action.
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e2) {
            }
        }
    }
}
