/*
 * Color filter that paints the given color over a drawable's opaque pixels, keeping its
 * transparency.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
   public SrcAtopColorFilter(int color) {
      super(color, PorterDuff.Mode.SRC_ATOP);
   }
}
