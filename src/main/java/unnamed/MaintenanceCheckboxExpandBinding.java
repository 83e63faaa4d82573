/*
 * Holds direct references to the views of one inflated maintenance row, so callers avoid repeated
 * id lookups. Both inflate overloads funnel into bind, which requires the root to be a
 * LinearLayout and looks each child up once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.lanmenia.app.localisation.TextViewTranslatable;
import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_checkbox_expand: a check box that shows its child fields when checked.
 */
public final class MaintenanceCheckboxExpandBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatCheckBox checkBox;
    public final TextView valueText;
    public final TextView subtitleText;
    public final ExpandableLayout expandableLayout;
    public final LinearLayout contentLayout;
    public final TextViewTranslatable titleText;

    private MaintenanceCheckboxExpandBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is missing from the layout, and these fields are
        // stored as returned.
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.valueText = rootView.findViewById(R.id.valueText);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.expandableLayout = rootView.findViewById(R.id.expandableLayout);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.titleText = rootView.findViewById(R.id.titleText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaintenanceCheckboxExpandBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    public static MaintenanceCheckboxExpandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attach set to false and then added by hand, so the binding
        // always wraps the inflated row itself; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.row_maintenance_checkbox_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceCheckboxExpandBinding bind(View root) {
        return new MaintenanceCheckboxExpandBinding((LinearLayout) root);
    }
}
