/*
 * Binder stub for the camera-move listener interface: only transaction code 1 is handled, by
 * calling onCameraMove and writing a no-exception reply, while other codes return false as
 * unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class CameraMoveListenerStub extends ParcelableStub implements OnCameraMoveListener {
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
