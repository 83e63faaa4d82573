/*
 * Data binding for the settings_item layout with no variables or view fields of its own; all
 * binding behaviour comes from SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/settings_item: its views found by id.
 */
public class SettingsItemBinding extends SimpleViewDataBinding {

    public SettingsItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the binding class from the layout id, and attachToParent true
        // adds the inflated view to parent.
        return DataBindingUtil.inflate(inflater, R.layout.settings_item, parent, attachToParent);
    }
}
