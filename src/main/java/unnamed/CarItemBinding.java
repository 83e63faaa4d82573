/*
 * Data-binding class for layout/car_item, built through DataBindingUtil rather than by calling the
 * constructor directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/car_item: its views found by id.
 */
public class CarItemBinding extends SimpleViewDataBinding {

    public CarItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static CarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class generated for R.layout.car_item and adds the
        // view to parent when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.car_item, parent, attachToParent);
    }
}
