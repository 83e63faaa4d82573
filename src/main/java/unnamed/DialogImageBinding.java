/*
 * Wraps an inflated dialog_image layout as a data binding. It adds no view fields beyond what
 * SimpleViewDataBinding offers. inflate goes through DataBindingUtil with attachToParent passed
 * on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/dialog_image: its views found by id.
 */
public class DialogImageBinding extends SimpleViewDataBinding {

    public DialogImageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static DialogImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_image, parent, attachToParent);
    }
}
