/*
 * Holds typed references to every view of the vehicle info sheet so the screen can fill them
 * without repeated lookups. inflate builds the tree and wraps it, and the private constructor
 * resolves each field by id once; after that the fields are final and never resolved again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;
import com.lanmenia.ui.Button;

/**
 * Binding of layout map_vehicle_info: the sheet of the vehicle selected on the live map.
 */
public final class MapVehicleInfoBinding implements ViewBinding {
   public final LinearLayout root;
   /**
    * Button here is the app's own ui Button class, not android.widget.Button.
    */
   public final Button detailButton;
   public final FrameLayout progressLayout;
   public final ImageView vehicleIcon;
   /**
    * Trailer and fuel each pair an icon here with a text view further down.
    */
   public final ImageView vehicleTrailerIcon;
   public final ImageView vehicleFuelLeftIcon;
   public final TextView vehicleNumber;
   public final TextView vehicleModel;
   public final TextView vehicleStateText;
   public final TextView vehicleSpeed;
   public final TextView vehicleStateTime;
   public final TextView vehicleAddress;
   public final TextView vehicleTrailer;
   public final TextView vehicleDriverTitle;
   public final TextView vehicleVoltageLabel;
   public final TextView vehicleVoltage;
   public final TextView vehicleFuelLeft;
   public final TextView vehicleCanRouteDistance;
   public final TextView vehicleGpsRouteDistance;
   public final TextView vehicleDrivenTime;

   /**
    * Each lookup searches the whole sheet from root; an id missing from the layout leaves its
    * field null instead of failing here.
    */
   private MapVehicleInfoBinding(LinearLayout root) {
      this.root = root;
      detailButton = root.findViewById(R.id.detailButton);
      progressLayout = root.findViewById(R.id.progressLayout);
      vehicleIcon = root.findViewById(R.id.vehicleIcon);
      vehicleTrailerIcon = root.findViewById(R.id.vehicleTrailerIcon);
      vehicleFuelLeftIcon = root.findViewById(R.id.vehicleFuelLeftIcon);
      vehicleNumber = root.findViewById(R.id.vehicleNumber);
      vehicleModel = root.findViewById(R.id.vehicleModel);
      vehicleStateText = root.findViewById(R.id.vehicleStateText);
      vehicleSpeed = root.findViewById(R.id.vehicleSpeed);
      vehicleStateTime = root.findViewById(R.id.vehicleStateTime);
      vehicleAddress = root.findViewById(R.id.vehicleAddress);
      vehicleTrailer = root.findViewById(R.id.vehicleTrailer);
      vehicleDriverTitle = root.findViewById(R.id.vehicleDriverTitle);
      vehicleVoltageLabel = root.findViewById(R.id.vehicleVoltageLabel);
      vehicleVoltage = root.findViewById(R.id.vehicleVoltage);
      vehicleFuelLeft = root.findViewById(R.id.vehicleFuelLeft);
      vehicleCanRouteDistance = root.findViewById(R.id.vehicleCanRouteDistance);
      vehicleGpsRouteDistance = root.findViewById(R.id.vehicleGpsRouteDistance);
      vehicleDrivenTime = root.findViewById(R.id.vehicleDrivenTime);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static MapVehicleInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached, so a non-null parent only provides layout params; the addView below
      // attaches it when asked, and the cast needs a LinearLayout root.
      View root = inflater.inflate(R.layout.map_vehicle_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new MapVehicleInfoBinding((LinearLayout) root);
   }
}
