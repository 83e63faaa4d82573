/*
 * View binding that inflates the car detail layout and looks up each named child of its
 * CoordinatorLayout root once, in the constructor, so callers reach views through fields instead
 * of repeated lookups. The loader is wrapped in a LoaderFullBinding built from the loadingView
 * child with a null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/fragment_mdetail_car: the car's photo panels over its map, and the list of
 * details in a bottom sheet. header is the loader shown while the details load.
 */
public final class MdetailCarBinding implements ViewBinding {

  public final ImageView backButton;

  public final ImageView moreButton;

  public final ImageView shareButton;

  public final ImageView ivCarImage;

  public final View bottomSeparator;

  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout firstPanel;

  public final LoaderFullBinding header;

  public final RecyclerView routeList;

  public final RelativeLayout secondPanel;

  public final RelativeLayout thirdPanel;

  public final View topSeparator;

  private MdetailCarBinding(CoordinatorLayout root) {
    this.coordinatorLayout = root;
    // findViewById returns null for an id the layout lacks, so any of these fields can be null if
    // that view is missing.
    this.backButton = root.findViewById(R.id.backButton);
    this.moreButton = root.findViewById(R.id.moreButton);
    this.shareButton = root.findViewById(R.id.shareButton);
    this.ivCarImage = root.findViewById(R.id.ivCarImage);
    this.header = new LoaderFullBinding(null, root.findViewById(R.id.loadingView));
    this.routeList = root.findViewById(R.id.routeList);
    this.firstPanel = root.findViewById(R.id.firstPanel);
    this.secondPanel = root.findViewById(R.id.secondPanel);
    this.thirdPanel = root.findViewById(R.id.thirdPanel);
    this.topSeparator = root.findViewById(R.id.topSeparator);
    this.bottomSeparator = root.findViewById(R.id.bottomSeparator);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return coordinatorLayout;
  }

  public static MdetailCarBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied and the view is
    // not attached. The cast throws ClassCastException unless the layout's root is a
    // CoordinatorLayout.
    return new MdetailCarBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_mdetail_car, null, false));
  }
}
