/*
 * Data binding for the fuel summary screen. DataBindingUtil inflates the layout and creates this
 * class, whose constructor first gives the component and root to SimpleViewDataBinding. It then
 * looks up the toolbar and list and wraps the progress overlay in the nested Loading holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.livegps.R;

/**
 * Binding of layout/fragment_menu_fuel: the fuel summary list under its toolbar.
 */
public class FragmentFuelBinding extends SimpleViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Loading loadingLayout;

    public FragmentFuelBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.loadingLayout = new Loading(root);
    }

    public static FragmentFuelBinding inflate(LayoutInflater inflater) {
        // The return type is inferred, so the data binding mapper must create a
        // FragmentFuelBinding for fragment_menu_fuel, or the call fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_menu_fuel, null, false);
    }

    /** The progress overlay. */
    public static class Loading {
        public final View progressContainer;

        Loading(View root) {
            progressContainer = root.findViewById(R.id.progressContainer);
        }
    }
}
