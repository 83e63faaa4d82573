/*
 * Keeps the name and value text views of a tank line, built over an existing view or from a new
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of one fuel tank line (item_fuel_tank_value). */
public final class ItemFuelTankValueBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTankName;
    public final TextView tvTankValue;

    private ItemFuelTankValueBinding(View view) {
        // The cast to LinearLayout throws if the layout's root is another kind of view.
        root = (LinearLayout) view;
        tvTankName = view.findViewById(R.id.tvTankName);
        tvTankValue = view.findViewById(R.id.tvTankValue);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * bind and inflate build the same binding; bind only skips the inflating.
     */
    public static ItemFuelTankValueBinding bind(View view) {
        return new ItemFuelTankValueBinding(view);
    }

    public static ItemFuelTankValueBinding inflate(LayoutInflater inflater) {
        // Inflates with no container at all.
        return inflate(inflater, null, false);
    }

    public static ItemFuelTankValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so the parent still supplies layout params; the later
        // addView needs a non-null parent.
        View view = inflater.inflate(R.layout.item_fuel_tank_value, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemFuelTankValueBinding(view);
    }
}
