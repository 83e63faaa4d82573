/*
 * Data binding for the small remove button: DataBindingUtil inflates button_remove_small,
 * attaching to parent only when attachToParent is true; no views are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_remove_small: its views found by id.
 */
public class ButtonRemoveSmallBinding extends SimpleViewDataBinding {

    public ButtonRemoveSmallBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ButtonRemoveSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.button_remove_small, parent, attachToParent);
    }
}
