/*
 * Inflates fragment_car_map with no parent, keeps the search field and filter indicator, and wraps
 * each of six map buttons, found by id in the root, through MapButtonBinding.bind. All lookups run
 * once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout fragment_car_map: the live map with its search bar and map buttons.
 */
public final class FragmentCarMapBinding implements ViewBinding {
   public final FrameLayout root;
   public final TextView search;
   public final View ivFilterIndicator;
   public final MapButtonBinding btnLayers;
   public final MapButtonBinding btnObjects;
   public final MapButtonBinding btnBeacons;
   public final MapButtonBinding btnMeasure;
   public final MapButtonBinding btnFilter;
   public final MapButtonBinding btnZoomOut;

   private FragmentCarMapBinding(FrameLayout root) {
      this.root = root;
      search = root.findViewById(R.id.search);
      ivFilterIndicator = root.findViewById(R.id.ivFilterIndicator);
      // Each bind receives the button view found by its id; a missing id passes null to it.
      btnLayers = MapButtonBinding.bind(root.findViewById(R.id.btnLayers));
      btnObjects = MapButtonBinding.bind(root.findViewById(R.id.btnObjects));
      btnBeacons = MapButtonBinding.bind(root.findViewById(R.id.btnBeacons));
      btnMeasure = MapButtonBinding.bind(root.findViewById(R.id.btnMeasure));
      btnFilter = MapButtonBinding.bind(root.findViewById(R.id.btnFilter));
      btnZoomOut = MapButtonBinding.bind(root.findViewById(R.id.btnZoomOut));
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }

   public static FragmentCarMapBinding inflate(LayoutInflater inflater) {
      // The root must be a FrameLayout or the cast throws; a null parent gives it no parent layout
      // params.
      return new FragmentCarMapBinding((FrameLayout) inflater.inflate(R.layout.fragment_car_map, null, false));
   }
}
