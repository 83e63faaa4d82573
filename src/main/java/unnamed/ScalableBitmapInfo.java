/*
 * Holds a display size, two text strings and a tag, with an optional mutable Bitmap. scale
 * produces a new instance rather than changing this one.
 */
package unnamed;

import android.graphics.Bitmap;

public class ScalableBitmapInfo {
    public final int width;
    public final int height;
    public final String primaryText;
    public final String secondaryText;
    public final String tag;

    public Bitmap bitmap;

    public ScalableBitmapInfo(int width, int height, String primaryText, String secondaryText, String tag) {
        this.width = width;
        this.height = height;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tag = tag;
    }

    public ScalableBitmapInfo scale(float ratio) {
        // Sizes are truncated: a width of 101 at ratio 0.5 gives 50.5, which is cast to 50.
        ScalableBitmapInfo scaledBitmapInfo = new ScalableBitmapInfo((int) (width * ratio), (int) (height * ratio), primaryText, secondaryText, tag);
        if (bitmap != null) {
            // The bitmap is resized to the truncated size with filtering. A size truncated to 0
            // makes createScaledBitmap throw, and when there is no bitmap the copy gets none.
            scaledBitmapInfo.setBitmap(Bitmap.createScaledBitmap(bitmap, scaledBitmapInfo.width, scaledBitmapInfo.height, true));
        }
        return scaledBitmapInfo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public int getHeight() {
        return height;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getWidth() {
        return width;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
