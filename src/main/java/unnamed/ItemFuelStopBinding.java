/*
 * Holds direct references to an icon, two relative layouts and three text views of a fuel stop
 * row, each looked up by id once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public class ItemFuelStopBinding extends SimpleViewDataBinding {
   public final AppCompatImageView ivIcon;
   public final RelativeLayout rlContainer;
   public final RelativeLayout rlFuelStop;
   public final TextView tvAmount;
   public final TextView tvDate;
   public final TextView tvTitle;

   public ItemFuelStopBinding(DataBindingComponent component, View root) {
      super(component, root);
      this.ivIcon = root.findViewById(com.livegps.R.id.ivIcon);
      this.rlFuelStop = root.findViewById(com.livegps.R.id.rlFuelStop);
      this.rlContainer = root.findViewById(com.livegps.R.id.rlContainer);
      this.tvTitle = root.findViewById(com.livegps.R.id.tvTitle);
      this.tvAmount = root.findViewById(com.livegps.R.id.tvAmount);
      this.tvDate = root.findViewById(com.livegps.R.id.tvDate);
   }

   /**
    * Inflates row_fuel_stop with the given parent. attachToRoot decides whether the view is added
    * to that parent now or left for the caller, as in a RecyclerView adapter that passes false.
    */
   public static ItemFuelStopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, com.livegps.R.layout.row_fuel_stop, root, attachToRoot);
   }
}
