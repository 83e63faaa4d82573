/*
 * Inflates destinations_search and looks up its toolbar, search field, title and list once,
 * keeping them as final fields. The constructor casts the layout root, so the root must be a
 * LinearLayout. inflate(inflater) builds a detached view; the three-argument form can also add it
 * to a parent. findViewById gives null for an id the layout lacks, and the fields are not checked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/destinations_search: the search field in the toolbar, the list title and the addresses.
 */
public final class DestinationsSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText etSearchText;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    private DestinationsSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.etSearchText = rootView.findViewById(R.id.etSearchText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DestinationsSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DestinationsSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // The view is added to the parent afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.destinations_search, parent, false);
        if (attachToParent) parent.addView(root);
        return new DestinationsSearchBinding((LinearLayout) root);
    }
}
