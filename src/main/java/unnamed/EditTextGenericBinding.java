/*
 * Inflates layout edit_text_generic through data binding and wraps its root; it keeps no fields
 * beyond what SimpleViewDataBinding holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/edit_text_generic: its views found by id.
 */
public class EditTextGenericBinding extends SimpleViewDataBinding {

    public EditTextGenericBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static EditTextGenericBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result of DataBindingUtil.inflate is inferred as this type, so the layout
        // must be bound to this class or the assignment fails.
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_generic, parent, attachToParent);
    }
}
