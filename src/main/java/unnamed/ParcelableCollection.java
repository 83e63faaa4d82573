package unnamed;

import android.os.Parcelable;

import java.util.Collection;

/**
 * Parcelable type exposing its contents as an untyped Collection of items.
 */
public interface ParcelableCollection extends Parcelable {
    Collection getItems();
}
