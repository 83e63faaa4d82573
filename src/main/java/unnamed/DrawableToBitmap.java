/*
 * Converts a Drawable into a Bitmap of a requested size and config. Where possible it reuses or
 * scales the drawable's own bitmap, and otherwise it draws the drawable onto a new canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableToBitmap {

    public static final Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }

            Bitmap source = bitmapDrawable.getBitmap();


            // The drawable's bitmap is reused, or scaled with filtering, only when no config is
            // requested or the config already matches. In every other case the code falls through
            // and redraws the drawable.
            if (config == null || source.getConfig() == config) {
                if (width == source.getWidth() && height == source.getHeight()) {
                    // Returns the drawable's bitmap unchanged when the requested size already
                    // matches.
                    return bitmapDrawable.getBitmap();
                } else {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                    return scaled;
                }
            }
        }

        // The bounds are saved here so they can be restored after drawing at 0,0,width,height.
        // Without this step the drawable would keep the bitmap's size as its bounds.
        Rect bounds = drawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        Bitmap bitmap = Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    // Uses the intrinsic size and no config for the arguments whose bits are set in the mask
    public static Bitmap drawableToBitmap$default(Drawable drawable, int width, int height, Bitmap.Config config,
            int mask, Object marker) {
        // Bit 1 selects the intrinsic width, bit 2 the intrinsic height, and bit 4 drops the
        // config. For example, mask 5 gives the intrinsic width, the given height and no config.
        return drawableToBitmap(drawable, (mask & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (mask & 2) != 0 ? drawable.getIntrinsicHeight() : height, (mask & 4) != 0 ? null : config);
    }
}
