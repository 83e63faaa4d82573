/*
 * Abstract data binding for the fragment_car_detail_routes layout, holding its app bar, loader
 * header, coordinator root and route list as final fields. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with no parent and no attaching, so the caller must add the
 * returned root to a container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CarDetailRoutesBinding extends ViewDataBinding {

  public final AppBarBinding appBar;

  public final CoordinatorLayout coordinatorLayout;

  public final LoaderFullBinding header;

  public final RecyclerView routeList;

  /**
   * Arguments are stored exactly as given, but their order differs from the field order: header
   * comes before coordinatorLayout.
   */
  public CarDetailRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBar, LoaderFullBinding header,
      CoordinatorLayout coordinatorLayout, RecyclerView routeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.header = header;
    this.coordinatorLayout = coordinatorLayout;
    this.routeList = routeList;
  }

  /**
   * Passes a null component on to the two-argument overload.
   */
  public static CarDetailRoutesBinding inflate(LayoutInflater inflater) {
    BindingInflater.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static CarDetailRoutesBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CarDetailRoutesBinding)ViewDataBinding.inflateInternal(inflater, com.livegps.R.layout.fragment_car_detail_routes, null, false, component);
  }
}
