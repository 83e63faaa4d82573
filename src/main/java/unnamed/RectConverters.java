/*
 * Converts rectangles between Android Rect and RectF and the IntBounds and Rect2 types, copying
 * left, top, right and bottom in that order.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public abstract class RectConverters {
    public static final Rect toAndroidRect(IntBounds $this$toAndroidRect) {
        return new Rect($this$toAndroidRect.getLeft(), $this$toAndroidRect.getTop(), $this$toAndroidRect.getRight(), $this$toAndroidRect.getBottom());
    }

    public static final Rect toIntRect(Rect2 $this$toIntRect) {
        // Each float is cast to int, truncating toward zero: 1.7 becomes 1 and -1.7 becomes -1, so
        // fractional edges are lost.
        return new Rect((int)$this$toIntRect.getLeft(), (int)$this$toIntRect.getTop(), (int)$this$toIntRect.getRight(), (int)$this$toIntRect.getBottom());
    }

    public static final RectF toRectF(Rect2 $this$toRectF) {
        return new RectF($this$toRectF.getLeft(), $this$toRectF.getTop(), $this$toRectF.getRight(), $this$toRectF.getBottom());
    }

    public static final IntBounds toIntBounds(Rect $this$toIntBounds) {
        return new IntBounds($this$toIntBounds.left, $this$toIntBounds.top, $this$toIntBounds.right, $this$toIntBounds.bottom);
    }

    public static final Rect2 toRect2(Rect $this$toRect2) {
        // Ints widen to float exactly up to 2^24 in magnitude; larger coordinates may round.
        return new Rect2((float)$this$toRect2.left, (float)$this$toRect2.top, (float)$this$toRect2.right, (float)$this$toRect2.bottom);
    }

}
