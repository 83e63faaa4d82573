/*
 * Binds the save step of adding a territory, keeping the name field, its TextInputLayout and the
 * group spinner, all found once from the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.livegps.R;

/**
 * View binding of layout/fragment_add_territory_save: the territory's name and its group.
 */
public final class AddTerritorySaveBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * nameLayout is the TextInputLayout that holds nameText, so hints and errors can be set on the
     * layout while the text is read from the field.
     */
    public final TextInputLayout nameLayout;
    public final EditText nameText;
    public final Spinner groupSpinner;

    private AddTerritorySaveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.nameLayout = rootView.findViewById(R.id.nameLayout);
        this.nameText = rootView.findViewById(R.id.nameText);
        this.groupSpinner = rootView.findViewById(R.id.groupSpinner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddTerritorySaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddTerritorySaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the LinearLayout itself is returned, then added to
        // parent when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_territory_save, parent, false);
        if (attachToParent) parent.addView(root);
        return new AddTerritorySaveBinding((LinearLayout) root);
    }
}
