/*
 * Data binding for the fuel activity. DataBindingUtil inflates activity_fuel and constructs this
 * class, which finds the toolbar and its title and builds the loader binding for the included
 * loader_full view.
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
 * Binding of layout/activity_fuel: toolbar, the stops fragment's container and a loading overlay.
 */
public class FuelActivityBinding extends SimpleViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final LoaderFullBinding loadingLayout;

    public FuelActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        // include comes from SimpleViewDataBinding and receives the component, the root, the
        // include's id and the loader layout.
        this.loadingLayout = include(component, root, R.id.loadingLayout, R.layout.loader_full);
    }

    public static FuelActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fuel, null, false);
    }
}
