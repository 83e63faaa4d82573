/*
 * Holds the chooser's two label texts and its two option rows. Each option row reuses the
 * chooser_value layout, wrapped in its own ChooserValueBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/chooser: its views found by id.
 */
public class ChooserBinding extends SimpleViewDataBinding {
    public final TextView positiveText;
    public final TextView negativeText;
    public final ChooserValueBinding positiveButton;
    public final ChooserValueBinding negativeButton;

    public ChooserBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.positiveText = root.findViewById(R.id.positiveText);
        this.negativeText = root.findViewById(R.id.negativeText);
        // Both options come from the same chooser_value layout, so each is reached through its own
        // nested binding and its label.
        this.positiveButton = include(component, root, R.id.positiveButton, R.layout.chooser_value);
        this.negativeButton = include(component, root, R.id.negativeButton, R.layout.chooser_value);
    }

    public static ChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result's type is whatever binding the data binding mapper registers for
        // R.layout.chooser. Anything other than this class fails at the return with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.chooser, parent, attachToParent);
    }
}
