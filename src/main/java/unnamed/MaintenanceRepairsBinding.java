package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * emptyView is a nested LoaderFullBinding rather than a View.
 */
public abstract class MaintenanceRepairsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LoaderFullBinding emptyView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public MaintenanceRepairsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FloatingActionButton fab, LoaderFullBinding emptyView, RecyclerView list,
                                     SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.emptyView = emptyView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static MaintenanceRepairsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result of getDefaultComponent() is discarded, and null is passed on as the
        // component.
        BindingInflater.getDefaultComponent();
        return MaintenanceRepairsBinding.inflateWith(inflater, null);
    }

    @NonNull
    public static MaintenanceRepairsBinding inflateWith(@NonNull LayoutInflater inflater,
                                                        @Nullable Object _bindingComponent) {
        // The parent is null and attachToParent is false, so the caller must add the root view to
        // a parent itself.
        return (MaintenanceRepairsBinding)
                inflateInternal(inflater, com.livegps.R.layout.fragment_maintenance_repairs, null, false, _bindingComponent);
    }
}
