/*
 * Stateless helpers that build a solid-colour oval drawable, render a drawable into an ARGB_8888
 * bitmap, and convert dp to pixels using the system display density.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

object DrawableUtils {
    fun  createCircle(width: Int, height: Int, color: Int): ShapeDrawable {
        val drawable = ShapeDrawable(OvalShape())
        drawable.intrinsicHeight = height
        drawable.intrinsicWidth = width
        val paint = drawable.paint
        paint.color = color
        return drawable
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn at its intrinsic size
     * onto a new bitmap.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Adds 0.5 so that truncating the result to Int rounds to the nearest pixel: 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.0.
     */
    fun dpToPx(dp: Int): Float {
        return dp * Resources.getSystem().displayMetrics.density + 0.5f
    }
}
