/*
 * Has no view fields: the layout is reached only through the root that SimpleViewDataBinding
 * holds, and inflate returns DataBindingUtil's binding as this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/radio_button: its views found by id.
 */
public class RadioButtonBinding extends SimpleViewDataBinding {

    /**
     * component is only passed on to SimpleViewDataBinding; no view is looked up here.
     */
    public RadioButtonBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static RadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_button, parent, attachToParent);
    }
}
