/*
 * Data binding for the action button. inflate delegates to DataBindingUtil, which returns the
 * binding registered for button_action and attaches the layout to parent when attachToParent is
 * true. No views are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_action: its views found by id.
 */
public class ButtonActionBinding extends SimpleViewDataBinding {

    public ButtonActionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ButtonActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.button_action, parent, attachToParent);
    }
}
