/*
 * Finds the car's icon, number, label, thumbnail and close button in the root LinearLayout. Both
 * inflate overloads end in the same private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of a reserved car's details over the map (dialog_reservation_car). */
public final class ReservationCarDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView carIcon;
    public final TextView carNumber;
    public final TextView carLabel;
    public final ImageView carThumb;
    /**
     * closeButton is an android.widget.Button; the other fields are image and text views.
     */
    public final Button closeButton;

    /**
     * The cast needs a LinearLayout root; ids missing from the layout leave their fields null.
     */
    private ReservationCarDialogBinding(View view) {
        root = (LinearLayout) view;
        carIcon = view.findViewById(R.id.carIcon);
        carNumber = view.findViewById(R.id.carNumber);
        carLabel = view.findViewById(R.id.carLabel);
        carThumb = view.findViewById(R.id.carThumb);
        closeButton = view.findViewById(R.id.closeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReservationCarDialogBinding inflate(LayoutInflater inflater) {
        // No parent, so the root carries no layout params until it is placed.
        return inflate(inflater, null, false);
    }

    public static ReservationCarDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the dialog view itself is returned. With attachToParent true it is
        // added by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_reservation_car, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ReservationCarDialogBinding(view);
    }
}
