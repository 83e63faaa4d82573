/*
 * Data binding class for row_field_spinner. It declares nothing beyond SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/row_field_spinner: its views found by id.
 */
public class RowFieldSpinnerBinding extends SimpleViewDataBinding {

    public RowFieldSpinnerBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil returns the binding mapped to row_field_spinner, attached to parent when
     * asked. Generic inference casts it to this class.
     */
    public static RowFieldSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_field_spinner, parent, attachToParent);
    }
}
