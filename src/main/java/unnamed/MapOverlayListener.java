/*
 * Contract for a target that reports whether it is visible and accepts a background drawable and
 * four padding values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface MapOverlayListener {
    boolean isVisible();

    void setBackground(Drawable drawable);

    void setPadding(int i, int i2, int i3, int i4);
}
