/*
 * Reads a style's tint attribute and applies it to an image view, so icons can be recoloured by
 * style id.
 */
package unnamed

import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.core.widget.ImageViewCompat

object ViewStyles {
    /**
     * Gives the image the tint of the style (android:tint).
     */
    fun applyStyle(view: ImageView, @StyleRes style: Int) {
        val attrs = view.context.obtainStyledAttributes(style, intArrayOf(android.R.attr.tint))
        // If the style defines no tint, getColorStateList returns null and any existing tint on
        // the image is cleared.
        ImageViewCompat.setImageTintList(view, attrs.getColorStateList(0))
        // recycle must come after the read, because the TypedArray can't be used once it is
        // recycled.
        attrs.recycle()
    }
}
