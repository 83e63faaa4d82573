package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that reads a parcelable and then an int, in that order (Java evaluates
 * arguments left to right), and builds a PendingIntentRequestImpl, treating any nonzero int as
 * true.
 */
public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PendingIntentRequestImpl(parcel.readParcelable(PendingIntentRequest.class.getClassLoader()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PendingIntentRequest[i];
    }
}
