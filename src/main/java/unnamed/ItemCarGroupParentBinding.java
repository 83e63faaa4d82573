/*
 * Inflates item_car_group_parent and exposes the controls of one node in the group tree, including
 * a RecyclerView for the nested sub-groups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/item_car_group_parent: one car group with its check box, car count, expand button and sub-groups.
 */
public final class ItemCarGroupParentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton ivToogleButton;
    public final TriStateCheckBox cbCheck;
    public final TextView tvGroupName;
    public final TextView tvGroupCars;
    public final RecyclerView rvSubGroups;

    private ItemCarGroupParentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so each field is only as complete
        // as the layout.
        this.ivToogleButton = rootView.findViewById(R.id.ivToogleButton);
        this.cbCheck = rootView.findViewById(R.id.cbCheck);
        this.tvGroupName = rootView.findViewById(R.id.tvGroupName);
        this.tvGroupCars = rootView.findViewById(R.id.tvGroupCars);
        this.rvSubGroups = rootView.findViewById(R.id.rvSubGroups);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCarGroupParentBinding inflate(LayoutInflater inflater) {
        // Overload for callers with no container: nothing is attached and no container layout
        // params apply.
        return inflate(inflater, null, false);
    }

    public static ItemCarGroupParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_car_group_parent, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast requires a LinearLayout root.
        return new ItemCarGroupParentBinding((LinearLayout) root);
    }
}
