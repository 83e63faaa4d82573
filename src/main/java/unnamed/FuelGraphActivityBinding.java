/*
 * Data binding for the fuel graph activity. DataBindingUtil inflates activity_fuel_graph, and the
 * constructor finds the toolbar, its title text and the loading view. The loader here is a bare
 * View rather than a LoaderFullBinding as in FuelActivityBinding, so callers toggle its visibility
 * directly.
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
 * Binding of layout/activity_fuel_graph: toolbar, loading view and the graph fragment's container.
 */
public class FuelGraphActivityBinding extends SimpleViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View loadingView;

    public FuelGraphActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    public static FuelGraphActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fuel_graph, null, false);
    }
}
