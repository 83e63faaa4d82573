/*
 * Glide target that shows a loaded resource in an ImageView: setResource casts the resource to
 * Drawable, and setDrawable puts it into the wrapped view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableImageViewTarget extends ImageViewTarget {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        // A resource that is not a Drawable fails here with ClassCastException.
        this.setDrawable((Drawable) resource);
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
