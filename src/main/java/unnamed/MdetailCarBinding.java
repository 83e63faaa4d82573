package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_mdetail_car. header is a nested binding for an included layout, not
 * a View.
 */
public abstract class MdetailCarBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final ImageView moreButton;

  public final ImageView shareButton;

  public final View bottomSeparator;

  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout firstPanel;

  public final LoaderFullBinding header;

  public final RecyclerView routeList;

  public final RelativeLayout secondPanel;

  public final RelativeLayout thirdPanel;

  public final View topSeparator;

  /**
   * Callers must pass views in parameter order: coordinatorLayout, the back, more and share
   * buttons, header, routeList, the three panels, then the top and bottom separators. Many of
   * these share a type, so a swap compiles.
   */
  public MdetailCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ImageView backButton, ImageView moreButton,
      ImageView shareButton, LoaderFullBinding header, RecyclerView routeList,
      RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel,
      View topSeparator, View bottomSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.routeList = routeList;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  public static MdetailCarBinding inflate(LayoutInflater inflater) {
    BindingInflater.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static MdetailCarBinding inflate(LayoutInflater inflater,
      Object component) {
    // The cast relies on fragment_mdetail_car producing this binding class.
    return (MdetailCarBinding)ViewDataBinding.inflateInternal(inflater, com.livegps.R.layout.fragment_mdetail_car, null, false, component);
  }
}
