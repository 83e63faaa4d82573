/*
 * Base for a Binder client proxy: asBinder exposes the wrapped IBinder, obtainData returns a fresh
 * Parcel headed with the interface token, and transactOneway sends a filled parcel as a one-way
 * call (flag 1, no reply parcel).
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public InAppReviewServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        Parcel obtain = Parcel.obtain();
        // The token is written first so the receiving side can match the call to the same
        // interface.
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final void transactOneway(int i, Parcel parcel) throws RemoteException {
        try {
            remote.transact(2, parcel, null, 1);
        } finally {
            // Recycled even when transact throws, so callers must not touch the parcel after this
            // call.
            parcel.recycle();
        }
    }
}
