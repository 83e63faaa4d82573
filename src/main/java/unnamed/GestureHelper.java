/*
 * Wraps a GestureDetector built once from a context and listener, and feeds it touch events.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureHelper {
   public final GestureDetector detector;

   public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
      // A null handler lets GestureDetector choose its own handler.
      this(context, listener, null);
   }

   public GestureHelper(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
      this.detector = new GestureDetector(context, listener, handler);
   }

   public boolean onTouch(MotionEvent event) {
      // Returns whatever the detector reports, true when the listener consumed the event.
      return this.detector.onTouchEvent(event);
   }
}
