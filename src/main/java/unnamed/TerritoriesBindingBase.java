/*
 * Holds the territories dialog's views, found once by id. Both header rows use one holder class,
 * each built from its own header view. The one-argument inflate inflates without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/map_territories_dialog_fragment: the "all objects" and "ungrouped objects" switches and the list of object groups.
 */
public final class TerritoriesBindingBase implements ViewBinding {
    private final LinearLayout rootView;
    public final Header allObjectsHeader;
    public final Header ungroupedObjectsHeader;
    public final RecyclerView objectsList;

    private TerritoriesBindingBase(LinearLayout rootView) {
        this.rootView = rootView;
        // Each header is searched inside its own view. Both use the same title and switch ids, so
        // searching the dialog root would return the first header's views for both.
        this.allObjectsHeader = new Header(rootView.findViewById(R.id.allObjectsHeader));
        this.ungroupedObjectsHeader = new Header(rootView.findViewById(R.id.ungroupedObjectsHeader));
        this.objectsList = rootView.findViewById(R.id.objectsList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TerritoriesBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TerritoriesBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps root as the inflated view;
        // with attach true, inflate would return the parent instead, and the LinearLayout cast
        // would fail.
        View root = inflater.inflate(R.layout.map_territories_dialog_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return new TerritoriesBindingBase((LinearLayout) root);
    }

    /** layout/map_territories_header. */
    public static final class Header {
        public final TextView titleText;
        public final SwitchCompat selectionSwitch;

        Header(View root) {
            titleText = root.findViewById(R.id.titleText);
            selectionSwitch = root.findViewById(R.id.selectionSwitch);
        }
    }
}
