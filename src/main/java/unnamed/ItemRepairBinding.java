/*
 * Inflates or binds a repair cost row and keeps its title, car name, cost and date views together
 * for filling.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_repair: a repair cost row.
 */
public final class ItemRepairBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rlRepairMain;
    public final TextView tvTitle;
    public final TextView tvCarName;
    public final TextView tvCost;
    public final TextView tvDate;

    private ItemRepairBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // rlRepairMain is the same object as the root, kept as a field of its own.
        this.rlRepairMain = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvCarName = rootView.findViewById(R.id.tvCarName);
        this.tvCost = rootView.findViewById(R.id.tvCost);
        this.tvDate = rootView.findViewById(R.id.tvDate);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemRepairBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    public static ItemRepairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply; the row is added by hand
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.row_maintenance_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view that is already inflated. It must be this layout's RelativeLayout root, and a
     * missing id leaves its field null.
     */
    public static ItemRepairBinding bind(View root) {
        return new ItemRepairBinding((RelativeLayout) root);
    }
}
