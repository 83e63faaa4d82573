/*
 * Holds the views of one beacon detail row. The icon and text are looked up by id once, from the
 * LinearLayout root, so callers set them without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout beacon_detail_row: one detail row of a beacon, an icon and a text.
 */
public final class BeaconDetailRowBinding implements ViewBinding {
   public final LinearLayout root;
   public final ImageView ivIcon;
   public final TextView tvDetail;

   private BeaconDetailRowBinding(LinearLayout root) {
      this.root = root;
      ivIcon = root.findViewById(R.id.ivIcon);
      tvDetail = root.findViewById(R.id.tvDetail);
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static BeaconDetailRowBinding bind(View view) {
      // The given view is cast to LinearLayout, so it must be the row's root; any other view type
      // throws ClassCastException.
      return new BeaconDetailRowBinding((LinearLayout) view);
   }
}
