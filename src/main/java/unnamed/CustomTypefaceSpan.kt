/*
 * Applies the same paint change in both the measure hook and the draw hook, so text is measured in
 * the same typeface it is drawn with. The family string goes to TypefaceSpan, but these overrides
 * set only the Typeface object.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws the spanned text in the given typeface (e.g. a bold label before a value). */
class CustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
