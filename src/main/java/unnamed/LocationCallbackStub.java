/*
 * Binds an IBinder to BinderStub under the location-callback interface descriptor string; zzf
 * throws rather than reaching the binder.
 */
package unnamed;

import android.os.IBinder;

public final class LocationCallbackStub extends BinderStub implements Dz1 {

    public LocationCallbackStub(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void zzf() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
