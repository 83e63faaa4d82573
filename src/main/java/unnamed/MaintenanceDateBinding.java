/*
 * Binds a date row: the constructor finds the title, date text, picker button and error text by id
 * in the root LinearLayout, and both inflate methods end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_service_child_date: a date field with its picker button.
 */
public final class MaintenanceDateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView dateText;
    public final Button pickButton;
    public final TextView errorText;

    private MaintenanceDateBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.dateText = rootView.findViewById(R.id.dateText);
        this.pickButton = rootView.findViewById(R.id.pickButton);
        // findViewById gives null for an id missing from the layout, and since the fields are
        // final such a view stays null.
        this.errorText = rootView.findViewById(R.id.errorText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaintenanceDateBinding inflate(LayoutInflater inflater) {
        // With no parent, layout parameters set on the root of the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static MaintenanceDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the addView below is the only place the row joins parent.
        View root = inflater.inflate(R.layout.row_service_child_date, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceDateBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException.
        return new MaintenanceDateBinding((LinearLayout) root);
    }
}
