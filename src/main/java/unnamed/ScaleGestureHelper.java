/*
 * Static pass-through to the detector's current horizontal span between pointers.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public abstract class ScaleGestureHelper {
   public static float getCurrentSpanX(ScaleGestureDetector detector) {
      return detector.getCurrentSpanX();
   }
}
