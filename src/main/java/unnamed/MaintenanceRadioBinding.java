/*
 * Binds a choice row: the constructor finds the label, radio group and error text by id in the
 * root LinearLayout, and both inflate methods go through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_radio: a label over the options of a choice.
 */
public final class MaintenanceRadioBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLabel;
    public final RadioGroup rgRadios;
    public final TextView tvError;

    private MaintenanceRadioBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvLabel = rootView.findViewById(R.id.tvLabel);
        this.rgRadios = rootView.findViewById(R.id.rgRadios);
        // An id missing from the layout leaves its field null.
        this.tvError = rootView.findViewById(R.id.tvError);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaintenanceRadioBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters set on the root of the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static MaintenanceRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the addView below is the only place the row joins parent.
        View root = inflater.inflate(R.layout.row_maintenance_radio, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceRadioBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException.
        return new MaintenanceRadioBinding((LinearLayout) root);
    }
}
