/*
 * Data binding class for row_distance_time. It adds nothing beyond SimpleViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/row_distance_time: its views found by id.
 */
public class RowDistanceTimeBinding extends SimpleViewDataBinding {

    public RowDistanceTimeBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    /**
     * DataBindingUtil returns the binding mapped to this layout, attached to parent when asked.
     * Type inference casts it to this class.
     */
    public static RowDistanceTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_distance_time, parent, attachToParent);
    }
}
