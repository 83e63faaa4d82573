/*
 * View binding for the fuel tank detail row that looks up its title, tank container and edit and
 * delete buttons once, when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.lanmenia.ui.Button;
import com.livegps.R;

/** Binding of the car detail fuel tanks row (row_detail_fuel_tank). */
public final class RowDetailFuelTankBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextViewTranslatable titleText;
    public final LinearLayout fuelTankContainer;
    public final Button editButton;
    public final Button deleteButton;

    /**
     * The root must be a LinearLayout or the cast throws; a lookup returns null without error if
     * its id is missing from the layout.
     */
    private RowDetailFuelTankBinding(View view) {
        root = (LinearLayout) view;
        titleText = view.findViewById(R.id.titleText);
        fuelTankContainer = view.findViewById(R.id.fuelTankContainer);
        editButton = view.findViewById(R.id.editButton);
        deleteButton = view.findViewById(R.id.deleteButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RowDetailFuelTankBinding bind(View view) {
        return new RowDetailFuelTankBinding(view);
    }

    public static RowDetailFuelTankBinding inflate(LayoutInflater inflater) {
        // With no parent given, the row is inflated detached and without any parent layout params.
        return inflate(inflater, null, false);
    }

    public static RowDetailFuelTankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens by hand below;
        // attachToParent true with a null parent throws on addView.
        View view = inflater.inflate(R.layout.row_detail_fuel_tank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new RowDetailFuelTankBinding(view);
    }
}
