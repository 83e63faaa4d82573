/*
 * Wraps the root of one time row and keeps no child view fields; inflate forwards the parent and
 * the attach flag as given to DataBindingUtil for time_item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/time_item: its views found by id.
 */
public class TimeItemBinding extends SimpleViewDataBinding {

    public TimeItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static TimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.time_item, parent, attachToParent);
    }
}
