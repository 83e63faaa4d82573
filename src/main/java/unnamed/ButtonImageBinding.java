/*
 * Data binding for the image button: DataBindingUtil inflates button_image, attaching to parent
 * only when asked, and no views are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/button_image: its views found by id.
 */
public class ButtonImageBinding extends SimpleViewDataBinding {

    public ButtonImageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.button_image, parent, attachToParent);
    }
}
