/*
 * Wraps an inflated row_address_search view. It keeps the LinearLayout root and the two text
 * views, each looked up once during construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of one address row of the destination search (row_address_search): the address and its details. */
public final class RowAddressSearchBinding implements ViewBinding {
    public final LinearLayout rowAddressContainer;
    public final TextView rowAddressLayout;
    public final TextView rowAddressInfoLayout;

    private RowAddressSearchBinding(View view) {
        // The layout's root must be a LinearLayout, or this cast throws.
        rowAddressContainer = (LinearLayout) view;
        rowAddressLayout = view.findViewById(R.id.rowAddressLayout);
        rowAddressInfoLayout = view.findViewById(R.id.rowAddressInfoLayout);
    }

    @Override
    public LinearLayout getRoot() {
        return rowAddressContainer;
    }

    public static RowAddressSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, because inflating with attach set to
        // true would return the parent instead of the row. In that case parent must be non-null.
        View view = inflater.inflate(R.layout.row_address_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowAddressSearchBinding(view);
    }
}
