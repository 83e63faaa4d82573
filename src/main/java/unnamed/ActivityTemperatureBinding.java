/*
 * Data binding for the temperature screen that finds its toolbar and toolbar title by id after the
 * SimpleViewDataBinding super constructor has run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/activity_temperature: toolbar over the fragment container.
 */
public class ActivityTemperatureBinding extends SimpleViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public ActivityTemperatureBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
    }

    public static ActivityTemperatureBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil picks the binding for this layout id through the data binding mapper,
        // and the result's type is taken from this method's return type; no parent is given.
        return DataBindingUtil.inflate(inflater, R.layout.activity_temperature, null, false);
    }
}
