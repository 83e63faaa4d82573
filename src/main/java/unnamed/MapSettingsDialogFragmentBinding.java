/*
 * Wraps the inflated settings layout and exposes its included cards and toggles as typed fields.
 * inflate creates the view tree, and the private constructor finds each included layout by id,
 * then hands its root to MapTypeCard or MapToggle, which look up their own children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.livegps.R;

/**
 * Binding of layout map_settings_dialog_fragment: the live map's settings sheet, three map type
 * cards and three toggles.
 */
public final class MapSettingsDialogFragmentBinding implements ViewBinding {
   public final LinearLayout root;
   public final MapTypeCard mapDefaultLayout;
   public final MapTypeCard mapOpenStreetLayout;
   public final MapTypeCard mapHybridLayout;
   public final MapToggle trafficLayout;
   public final MapToggle iconGroupingLayout;
   public final MapToggle bleBeaconsLayout;

   /** An included map type card: the card, its picture and its name. */
   public static final class MapTypeCard {
      public final MaterialCardView card;
      public final ImageView image;
      public final TextView name;

      /**
       * The included view itself is the card, so its layout root must be a MaterialCardView; image
       * and name are searched only inside it, so the three cards can reuse the same child ids.
       */
      MapTypeCard(View view) {
         card = (MaterialCardView) view;
         image = view.findViewById(R.id.image);
         name = view.findViewById(R.id.name);
      }
   }

   /** An included toggle row: its label and switch. */
   public static final class MapToggle {
      public final TextView label;
      public final SwitchCompat toggle;

      MapToggle(View view) {
         label = view.findViewById(R.id.label);
         toggle = view.findViewById(R.id.toggle);
      }
   }

   private MapSettingsDialogFragmentBinding(LinearLayout root) {
      this.root = root;
      mapDefaultLayout = new MapTypeCard(root.findViewById(R.id.mapDefaultLayout));
      mapOpenStreetLayout = new MapTypeCard(root.findViewById(R.id.mapOpenStreetLayout));
      mapHybridLayout = new MapTypeCard(root.findViewById(R.id.mapHybridLayout));
      trafficLayout = new MapToggle(root.findViewById(R.id.trafficLayout));
      iconGroupingLayout = new MapToggle(root.findViewById(R.id.iconGroupingLayout));
      bleBeaconsLayout = new MapToggle(root.findViewById(R.id.bleBeaconsLayout));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static MapSettingsDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false still lets a non-null parent supply layout params; the
      // view joins the parent only through addView below.
      View root = inflater.inflate(R.layout.map_settings_dialog_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The cast requires the layout root to be a LinearLayout.
      return new MapSettingsDialogFragmentBinding((LinearLayout) root);
   }
}
