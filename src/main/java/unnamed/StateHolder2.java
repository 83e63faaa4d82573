/*
 * Contract for saving state as a Parcelable and restoring it from one.
 */
package unnamed;

import android.os.Parcelable;

public interface StateHolder2 {
    Parcelable getState();

    void restoreState(Parcelable state);
}
