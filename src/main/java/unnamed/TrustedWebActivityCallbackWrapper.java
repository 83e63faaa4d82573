/*
 * Wraps an ITrustedWebActivityCallback and can build one from a raw IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.support.customtabs.trusted.ITrustedWebActivityCallback;

public class TrustedWebActivityCallbackWrapper {
    public final ITrustedWebActivityCallback mCallback;

    public TrustedWebActivityCallbackWrapper(ITrustedWebActivityCallback callback) {
        mCallback = callback;
    }

    public static TrustedWebActivityCallbackWrapper fromBinder(IBinder binder) {
        // A null binder, or a null from asInterface, makes fromBinder return null rather than a
        // wrapper.
        ITrustedWebActivityCallback service = binder == null ? null
                : ITrustedWebActivityCallback.Stub.asInterface(binder);
        return service == null ? null : new TrustedWebActivityCallbackWrapper(service);
    }
}
