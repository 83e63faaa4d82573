/*
 * Parcelable creator that rebuilds a LocationResult: it walks the parcel up to the end value,
 * keeps the list read with Location.CREATOR for headers whose j value is 1, and builds the result
 * from the final list.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        // Default list, kept when no header with j value 1 appears.
        List list = LocationResult.e;
        // Each pass either reads a list or hands the header to z; if several headers have j value
        // 1, the last list read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            if (SafeParcelReader.j(header) != 1) {
                SafeParcelReader.z(parcel, header);
            } else {
                list = SafeParcelReader.h(parcel, header, Location.CREATOR);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new LocationResult(list);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; all elements start null.
        return new LocationResult[i];
    }
}
