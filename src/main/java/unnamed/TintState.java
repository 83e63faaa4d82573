/*
 * Holds an optional tint color list and tint mode, each with a flag recording whether it was set;
 * reset returns all four fields to their defaults.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintState {
    public ColorStateList tintList = null;
    public boolean hasTintList = false;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintMode = false;

    public TintState() {
    }

    public void reset() {
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}
