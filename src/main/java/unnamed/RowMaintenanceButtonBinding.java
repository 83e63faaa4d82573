/*
 * Wraps the action-button layout: inflate creates it unattached and adds it to parent only when
 * asked. bind casts the root to FrameLayout and finds the button by id. Both inflate overloads end
 * in bind, so a row built here and a root from elsewhere are handled the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_button: an action button of the form.
 */
public final class RowMaintenanceButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button button;

    private RowMaintenanceButtonBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout params on the XML root are not applied, and the caller must
     * attach the view itself.
     */
    public static RowMaintenanceButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowMaintenanceButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_maintenance_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if root is not a FrameLayout, and button is null if no child has
     * that id.
     */
    public static RowMaintenanceButtonBinding bind(View root) {
        return new RowMaintenanceButtonBinding((FrameLayout) root);
    }
}
