/*
 * Only binds a view that already exists: there is no inflate, and bind takes the root FrameLayout
 * and finds the icon inside it by id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout map_button: a round map button, the root itself being the clickable button.
 */
public final class MapButtonBinding implements ViewBinding {
   public final FrameLayout root;
   public final FrameLayout button;
   public final AppCompatImageView icon;

   private MapButtonBinding(FrameLayout root, AppCompatImageView icon) {
      this.root = root;
      // button and root are one FrameLayout, so a listener set through either applies to both.
      this.button = root;
      this.icon = icon;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }

   public static MapButtonBinding bind(View view) {
      // A view that is not a FrameLayout throws ClassCastException; a missing icon id leaves icon
      // null.
      return new MapButtonBinding((FrameLayout) view, view.findViewById(R.id.icon));
   }
}
