/*
 * Inflates the maintenance fleet layout with no parent and exposes its list, its pull-to-refresh
 * container and its full-screen loader. The loader is a LoaderFullBinding built around the view
 * with id loadingView. The root is kept as a plain View, so no cast can fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/fragment_maintenance_fleet: the list under pull-to-refresh and the loader.
 */
public final class FragmentFleetBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LoaderFullBinding loadingLayout;

    private FragmentFleetBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // Built from the included loadingView rather than found as a single widget, and its first
        // constructor argument is passed as null.
        this.loadingLayout = new LoaderFullBinding(null, rootView.findViewById(R.id.loadingView));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentFleetBinding inflate(LayoutInflater inflater) {
        return new FragmentFleetBinding(inflater.inflate(R.layout.fragment_maintenance_fleet, null, false));
    }
}
