/*
 * Holds typed references to the views of the object-details bottom dialog layout: a RecyclerView,
 * a nested item binding and a name TextView under a ConstraintLayout root. inflate builds the
 * layout and delegates to bind. bind looks up each required child by id in a fixed order and
 * throws if any of them is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.livegps.R;

public final class FragmentObjectDetailsBottomDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView rvDetails;

    public final ItemCustomColumnBinding tvLocation;

    public final TextView tvObjName;

    public FragmentObjectDetailsBottomDialogBinding(ConstraintLayout rootView, RecyclerView rvDetails, ItemCustomColumnBinding tvLocation, TextView tvObjName) {
        this.rootView = rootView;
        this.rvDetails = rvDetails;
        this.tvLocation = tvLocation;
        this.tvObjName = tvObjName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentObjectDetailsBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so bind always receives the
        // layout's own root rather than the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_object_details_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentObjectDetailsBottomDialogBinding bind(View rootView) {

        // id always holds the id currently being looked up, so the failure message names the first
        // missing view; for example, if rvDetails is found but tvLocation is not, the error names
        // tvLocation.
        int id = R.id.rvDetails;
        RecyclerView rvDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvDetails != null) {
            id = R.id.tvLocation;
            View tvLocationView = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationView != null) {
                // The tvLocation child is an included layout, so it is bound as its own
                // ItemCustomColumnBinding.
                ItemCustomColumnBinding tvLocation = ItemCustomColumnBinding.bind(tvLocationView);
                id = R.id.tvObjName;
                TextView tvObjName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvObjName != null) {
                    return new FragmentObjectDetailsBottomDialogBinding((ConstraintLayout) rootView
                            , rvDetails
                            , tvLocation
                            , tvObjName
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
