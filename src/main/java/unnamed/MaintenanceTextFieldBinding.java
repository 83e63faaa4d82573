/*
 * Binds a text-area row whose root is the TextInputLayout itself, so inputLayout and getRoot
 * return one view and only the edit text is looked up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_text_area: a multi-line text field.
 */
public final class MaintenanceTextFieldBinding implements ViewBinding {
    private final TextInputLayout rootView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText editText;

    private MaintenanceTextFieldBinding(TextInputLayout rootView) {
        this.rootView = rootView;
        this.inputLayout = rootView;
        // Null if the layout has no view with this id.
        this.editText = rootView.findViewById(R.id.editText);
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    public static MaintenanceTextFieldBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters set on the root of the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static MaintenanceTextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_maintenance_text_area, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceTextFieldBinding bind(View root) {
        // A root that is not a TextInputLayout throws ClassCastException.
        return new MaintenanceTextFieldBinding((TextInputLayout) root);
    }
}
