/*
 * Declares no views of its own, so callers use the root from SimpleViewDataBinding. inflate hands
 * the layout to DataBindingUtil and returns its binding as this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/radio_button_desc: its views found by id.
 */
public class RadioButtonDescBinding extends SimpleViewDataBinding {

    /**
     * Only forwards component and root to the superclass.
     */
    public RadioButtonDescBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static RadioButtonDescBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_button_desc, parent, attachToParent);
    }
}
