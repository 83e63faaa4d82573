package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding for the row_fuel_stop layout, holding its icon, two containers and three text views.
 */
public abstract class ItemFuelStopBinding extends ViewDataBinding {
   public final AppCompatImageView ivIcon;
   public final RelativeLayout rlContainer;
   public final RelativeLayout rlFuelStop;
   public final TextView tvAmount;
   public final TextView tvDate;
   public final TextView tvTitle;

   public ItemFuelStopBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon, RelativeLayout rlFuelStop, RelativeLayout rlContainer, TextView tvTitle, TextView tvAmount, TextView tvDate) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivIcon = ivIcon;
      this.rlFuelStop = rlFuelStop;
      this.rlContainer = rlContainer;
      this.tvTitle = tvTitle;
      this.tvAmount = tvAmount;
      this.tvDate = tvDate;
   }

   /**
    * Same as the four-argument form with a null component. The result of the default component
    * lookup is not used.
    */
   public static ItemFuelStopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * root and attachToRoot are passed through, so the caller decides whether the row is attached
    * at once.
    */
   public static ItemFuelStopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ItemFuelStopBinding) ViewDataBinding.inflateInternal(inflater, com.livegps.R.layout.row_fuel_stop, root, attachToRoot, component);
   }
}
