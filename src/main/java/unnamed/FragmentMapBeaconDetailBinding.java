/*
 * Inflates the beacon detail sheet and binds its title and seven labelled rows, each a
 * BeaconDetailRowBinding attached to an included view by id. The constructor finds every view
 * once, and callers then fill the rows. The root is kept in a public field, and only the
 * three-argument inflate exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout fragment_map_beacon_detail: the sheet of a beacon on the live map.
 */
public final class FragmentMapBeaconDetailBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView tvName;
   public final BeaconDetailRowBinding detailVehicle;
   public final BeaconDetailRowBinding detailAddress;
   public final BeaconDetailRowBinding detailLocation;
   public final BeaconDetailRowBinding detailTime;
   public final BeaconDetailRowBinding detailBattery;
   public final BeaconDetailRowBinding detailTemperature;
   public final BeaconDetailRowBinding detailHumidity;

   private FragmentMapBeaconDetailBinding(LinearLayout root) {
      this.root = root;
      tvName = root.findViewById(R.id.tvName);
      // All seven rows use the same row binding's bind and differ only by their include id.
      detailVehicle = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailVehicle));
      detailAddress = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailAddress));
      detailLocation = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailLocation));
      detailTime = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailTime));
      detailBattery = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailBattery));
      detailTemperature = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailTemperature));
      detailHumidity = BeaconDetailRowBinding.bind(root.findViewById(R.id.detailHumidity));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static FragmentMapBeaconDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached, then added to parent when asked. A true attachToParent needs a
      // non-null parent, and the root must be a LinearLayout for the cast below.
      View root = inflater.inflate(R.layout.fragment_map_beacon_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new FragmentMapBeaconDetailBinding((LinearLayout) root);
   }
}
