/*
 * Data binding class for row_field_edit. It has no fields of its own and relies on
 * SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/row_field_edit: its views found by id.
 */
public class RowFieldEditBinding extends SimpleViewDataBinding {

    public RowFieldEditBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil inflates the layout, attaching it when asked, and returns its mapped
     * binding. Type inference casts that binding to this class.
     */
    public static RowFieldEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_field_edit, parent, attachToParent);
    }
}
