/*
 * A data binding for the image_dynamic layout that keeps no view references of its own and only
 * passes its root to SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/image_dynamic: its views found by id.
 */
public class ImageDynamicBinding extends SimpleViewDataBinding {

    public ImageDynamicBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ImageDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil creates the binding for this layout and attaches it to parent only when
        // attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.image_dynamic, parent, attachToParent);
    }
}
