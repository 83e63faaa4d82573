/*
 * Data binding class for row_clickable_edit_text. It has no fields of its own and relies entirely
 * on SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/row_clickable_edit_text: its views found by id.
 */
public class RowClickableEditTextBinding extends SimpleViewDataBinding {

    public RowClickableEditTextBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil inflates the layout, attaching it when asked, and returns the binding mapped
     * to it. Generic inference casts that binding to this class.
     */
    public static RowClickableEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_clickable_edit_text, parent, attachToParent);
    }
}
