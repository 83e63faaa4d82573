/*
 * Data binding for the grey button: inflate goes through DataBindingUtil with the button_grey
 * layout, and no views are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_grey: its views found by id.
 */
public class ButtonGreyBinding extends SimpleViewDataBinding {

    public ButtonGreyBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ButtonGreyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.button_grey, parent, attachToParent);
    }
}
