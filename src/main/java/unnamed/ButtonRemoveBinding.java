/*
 * Data binding for the remove button: inflate passes button_remove to DataBindingUtil, which
 * attaches it to parent when asked; no views are kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_remove: its views found by id.
 */
public class ButtonRemoveBinding extends SimpleViewDataBinding {

    public ButtonRemoveBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ButtonRemoveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.button_remove, parent, attachToParent);
    }
}
