/*
 * Data binding for the add-label layout that keeps no view fields, so callers reach its views
 * through the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/add_label: its views found by id.
 */
public class AddLabelBinding extends SimpleViewDataBinding {

    public AddLabelBinding(DataBindingComponent component, View root) {
        // Only the super constructor runs; nothing is looked up by id.
        super(component, root);

    }

    /**
     * When attachToParent is true the inflater attaches the root itself, which needs a non-null
     * parent.
     */
    public static AddLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_label, parent, attachToParent);
    }
}
