/*
 * Wraps a labelled choice row: inflate creates it and optionally attaches it, while bind wraps an
 * existing root. The private constructor keeps the root LinearLayout and finds the label, spinner
 * and error text by id, and getRoot returns that LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_service_child_dropdown: a label over the options of a choice.
 */
public final class RowServiceChildDropdownBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLabel;
    public final Spinner spinner;
    public final TextView tvError;

    private RowServiceChildDropdownBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvLabel = rootView.findViewById(R.id.tvLabel);
        this.spinner = rootView.findViewById(R.id.spinner);
        this.tvError = rootView.findViewById(R.id.tvError);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowServiceChildDropdownBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params on the XML root are not applied until the
        // caller attaches the view.
        return inflate(inflater, null, false);
    }

    public static RowServiceChildDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row, not the parent, is returned. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.row_service_child_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowServiceChildDropdownBinding bind(View root) {
        // Throws ClassCastException when root is not a LinearLayout.
        return new RowServiceChildDropdownBinding((LinearLayout) root);
    }
}
