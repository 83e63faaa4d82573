/*
 * Inflates the nearby-vehicles sheet and finds its title and vehicle list once in the constructor.
 * The caller sets the list's adapter and the title. The root LinearLayout is both a public field
 * and getRoot's result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout fragment_map_nearby_vehicle_list: the sheet listing the vehicles near a tapped one.
 */
public final class FragmentMapNearbyVehicleListBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView tvTitle;
   public final RecyclerView rvVehicles;

   private FragmentMapNearbyVehicleListBinding(LinearLayout root) {
      this.root = root;
      tvTitle = root.findViewById(R.id.tvTitle);
      rvVehicles = root.findViewById(R.id.rvVehicles);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static FragmentMapNearbyVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attachment is done by addView, so the cast below is applied to the root and not to parent.
      // parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_map_nearby_vehicle_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new FragmentMapNearbyVehicleListBinding((LinearLayout) root);
   }
}
