/*
 * Data binding class for route_finish_item. It declares no views or variables of its own, so
 * everything it does comes from SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/route_finish_item: its views found by id.
 */
public class RouteFinishItemBinding extends SimpleViewDataBinding {

    public RouteFinishItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil inflates the layout and attaches it when asked. It returns the binding
     * mapped to this layout, which type inference then casts to this class.
     */
    public static RouteFinishItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.route_finish_item, parent, attachToParent);
    }
}
