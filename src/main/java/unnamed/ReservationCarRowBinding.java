/*
 * One row: the radio button, icon, number, name and divider are found once by id in the private
 * constructor. Only the three-argument inflate reaches that constructor; there is no bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** View binding of layout/reservations_child_vehicles_vehicle: one car to choose, with its icon, number and name. */
public final class ReservationCarRowBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RadioButton radioButton;
    public final ImageView carIcon;
    public final TextView carNumber;
    public final TextView carName;
    public final View divider;

    /**
     * An id missing from the layout leaves that field null.
     */
    private ReservationCarRowBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.radioButton = rootView.findViewById(R.id.radioButton);
        this.carIcon = rootView.findViewById(R.id.carIcon);
        this.carNumber = rootView.findViewById(R.id.carNumber);
        this.carName = rootView.findViewById(R.id.carName);
        this.divider = rootView.findViewById(R.id.divider);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ReservationCarRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the row itself comes back rather than the parent.
        View root = inflater.inflate(R.layout.reservations_child_vehicles_vehicle, parent, false);
        // Added only when asked; parent must then be non-null.
        if (attachToParent) parent.addView(root);
        // Throws ClassCastException unless the root is a RelativeLayout.
        return new ReservationCarRowBinding((RelativeLayout) root);
    }
}
