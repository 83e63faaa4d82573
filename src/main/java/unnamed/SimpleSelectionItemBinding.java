/*
 * Data binding for simple_selection_item with no variables; rebinding is a no-op inherited from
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
 * Binding of layout/simple_selection_item: its views found by id.
 */
public class SimpleSelectionItemBinding extends SimpleViewDataBinding {

    public SimpleSelectionItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil chooses the binding class from the layout id, and attachToParent true adds
     * the inflated view to parent.
     */
    public static SimpleSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.simple_selection_item, parent, attachToParent);
    }
}
