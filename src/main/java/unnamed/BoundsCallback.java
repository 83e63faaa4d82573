/*
 * Callback interface that receives the new Rect whenever some bounds change.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsCallback {
  void onBoundsChanged(Rect bounds);
}
