/*
 * Wraps one big check box row. The root LinearLayout is also exposed as row, and the check box,
 * placeholder and error texts are found inside it. inflate always inflates unattached, adds the
 * view itself when asked, and then bind casts the root, so a root that isn't a LinearLayout throws
 * ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_big_checkbox: a check box row with its text and error.
 */
public final class ToggleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout row;
    public final CheckBox checkBox;
    public final TextView tvPlaceholder;
    public final TextView tvError;

    private ToggleBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // row and rootView are the same object; the row has no id lookup of its own.
        this.row = rootView;
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.tvPlaceholder = rootView.findViewById(R.id.tvPlaceholder);
        this.tvError = rootView.findViewById(R.id.tvError);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToggleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_maintenance_big_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToggleBinding bind(View root) {
        return new ToggleBinding((LinearLayout) root);
    }
}
