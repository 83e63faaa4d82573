/*
 * Inflates the maintenance services layout with no parent and finds the list under pull-to-refresh
 * and the floating add button. The full-screen loader, the view with id loadingView, is wrapped in
 * its own LoaderFullBinding, so callers reach its parts through progress. The root is kept as a
 * plain View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.livegps.R;

/**
 * View binding of layout/fragment_maintenance_services: the list under pull-to-refresh, the add button and the loader.
 */
public final class FragmentServicesBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    public final FloatingActionButton buttonAdd;
    public final LoaderFullBinding progress;

    private FragmentServicesBinding(View rootView) {
        this.rootView = rootView;
        this.list = rootView.findViewById(R.id.list);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        this.buttonAdd = rootView.findViewById(R.id.buttonAdd);
        // Uses the same loadingView id and null first argument as FragmentFleetBinding's loader.
        this.progress = new LoaderFullBinding(null, rootView.findViewById(R.id.loadingView));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentServicesBinding inflate(LayoutInflater inflater) {
        return new FragmentServicesBinding(inflater.inflate(R.layout.fragment_maintenance_services, null, false));
    }
}
