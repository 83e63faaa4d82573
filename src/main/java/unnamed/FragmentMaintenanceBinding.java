/*
 * Holds direct references to the maintenance screen's frame, tab strip and pager, looked up once
 * from a freshly inflated root so callers avoid repeated view searches.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.livegps.R;

/**
 * View binding of layout/fragment_maintenance: the search toolbar's frame, the tabs and their pages.
 */
public final class FragmentMaintenanceBinding implements ViewBinding {
  public final RelativeLayout relativeLayout;
  public final FrameLayout frameLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * findViewById returns null for an id absent from the layout and nothing checks it here, so a
   * field can be null.
   */
  private FragmentMaintenanceBinding(RelativeLayout root) {
    this.relativeLayout = root;
    this.frameLayout = root.findViewById(R.id.frameLayout);
    this.tabLayout = root.findViewById(R.id.tabLayout);
    this.viewPager = root.findViewById(R.id.viewPager);
  }

  @Override
  public RelativeLayout getRoot() {
    return relativeLayout;
  }

  public static FragmentMaintenanceBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root comes back detached; the cast
    // requires the layout's root element to be a RelativeLayout.
    return new FragmentMaintenanceBinding((RelativeLayout) inflater.inflate(R.layout.fragment_maintenance, null, false));
  }
}
