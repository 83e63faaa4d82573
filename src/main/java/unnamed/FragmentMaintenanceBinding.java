package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.livegps.R;

/**
 * Data-binding class for fragment_maintenance. Its four view fields are set once by the
 * constructor.
 */
public abstract class FragmentMaintenanceBinding
  extends DataBindingBase
{
  public final FrameLayout frameLayout;
  public final RelativeLayout relativeLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  
  public FragmentMaintenanceBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, FrameLayout frameLayout, TabLayout tabLayout, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.relativeLayout = relativeLayout;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
  
  /**
   * Inflates with a null binding component.
   */
  public static FragmentMaintenanceBinding inflate(LayoutInflater inflater)
  {
    BindingInflater.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }
  
  /**
   * The layout is inflated with no parent and is not attached, so the caller must add the root
   * view to a container.
   */
  public static FragmentMaintenanceBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent)
  {
    return (FragmentMaintenanceBinding)DataBindingBase.inflateBinding(inflater, R.layout.fragment_maintenance, null, false, bindingComponent);
  }
}
