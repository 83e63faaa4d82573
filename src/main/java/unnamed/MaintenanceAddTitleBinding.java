/*
 * Wraps a layout whose root is itself the TextView, so tvTitle and getRoot return the same view;
 * both inflate methods end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/maintenance_add_title: a text line of the form.
 */
public final class MaintenanceAddTitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvTitle;

    private MaintenanceAddTitleBinding(TextView rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static MaintenanceAddTitleBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters set on the root of the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static MaintenanceAddTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the addView below is the only place the row joins parent.
        View root = inflater.inflate(R.layout.maintenance_add_title, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceAddTitleBinding bind(View root) {
        // A root that is not a TextView throws ClassCastException.
        return new MaintenanceAddTitleBinding((TextView) root);
    }
}
