/*
 * Chooses a Glide view target for an ImageView from the requested transcode class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class TargetFactory {
    public TargetFactory() {
    }

    /**
     * Bitmap.class exactly gives a bitmap target, and any Drawable subtype such as BitmapDrawable
     * gives a drawable target. Anything else throws IllegalArgumentException, and a null class
     * throws NullPointerException from isAssignableFrom.
     */
    public ViewTarget createTarget(ImageView imageView, Class transcodeClass) {
        Object target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }

            target = new DrawableImageViewTarget(imageView);
        }

        return (ViewTarget)target;
    }
}
