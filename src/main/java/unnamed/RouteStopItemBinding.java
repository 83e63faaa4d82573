/*
 * Data binding class for route_stop_item. It adds no fields, so any binding it needs comes from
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
 * Binding of layout/route_stop_item: its views found by id.
 */
public class RouteStopItemBinding extends SimpleViewDataBinding {

    public RouteStopItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil inflates the layout, attaching it when asked, and returns its mapped
     * binding. Generic inference casts that binding to this class, so the layout must be mapped to
     * it.
     */
    public static RouteStopItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.route_stop_item, parent, attachToParent);
    }
}
