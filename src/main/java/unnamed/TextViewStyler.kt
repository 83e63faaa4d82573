/*
 * Styles the TextView obtained by casting k(). Most setters write to the view at once. Drawables,
 * single-line mode, input type, typeface and style, however, are held in fields and resolved
 * together by apply, because they depend on each other and on the view's current values. After
 * each apply the drawables and the input type are cleared, while singleLine, typeface and style
 * remain set for the next apply.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.widget.TextView

class TextViewStyler(view: TextView) : Gc(view) {
    /**
     * Pending drawables, one per side; a null value keeps the view's current drawable on that side
     * at apply.
     */
    private var drawableLeft: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableBottom: Drawable? = null
    /**
     * Pending single-line flag; null leaves the view's setting alone. If an input type is also
     * pending, that input type decides the value.
     */
    private var singleLine: Boolean? = null
    /**
     * Set by setInputType2 and kept until apply, where it drives the single-line and password
     * checks; it is cleared after apply.
     */
    private var inputType: Int? = null
    /**
     * If either typeface or style is non-null, apply rebuilds the typeface; apply clears neither
     * of them.
     */
    private var typeface: Typeface? = null
    private var style: Int? = null

    fun setText2(text: CharSequence?) {
        (k() as TextView).setText(text)
    }

    fun setAllCaps2(allCaps: Boolean) {
        (k() as TextView).isAllCaps = allCaps
    }


    fun setTextAppearance(resId: Int) {
        jZ0.p(k() as TextView, resId)
    }

    fun setTextColor(color: ColorStateList?) {
        // A null list falls back to solid black instead of reaching the view.
        val textColor = color ?: ColorStateList.valueOf(Color.BLACK)
        (k() as TextView).setTextColor(textColor)
    }

    fun setHintTextColor2(color: ColorStateList?) {
        (k() as TextView).setHintTextColor(color)
    }

    /**
     * The size is applied as raw pixels, not scaled sp.
     */
    fun setTextSize2(size: Int) {
        (k() as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /**
     * Only stored here; the style takes effect at the next apply.
     */
    fun setTextStyle(style: Int) {
        this.style = style
    }

    fun apply(style: TextStyle) {
        // The current drawables come in left, top, right, bottom order and fill every side that
        // has no pending drawable. So setting only the left drawable keeps the other three sides.
        val drawables = (k() as TextView).compoundDrawables
        (k() as TextView).setCompoundDrawablesWithIntrinsicBounds(
            drawableLeft ?: drawables[0],
            drawableTop ?: drawables[1],
            drawableRight ?: drawables[2],
            drawableBottom ?: drawables[3]
        )
        // Once cleared, a later apply reuses the view's own drawables unless new ones are set.
        drawableLeft = null
        drawableTop = null
        drawableRight = null
        drawableBottom = null

        // A pending input type overrides the flag. For example, true with TYPE_CLASS_TEXT |
        // TYPE_TEXT_FLAG_MULTI_LINE becomes false. The result is stored back and persists.
        if (singleLine != null) {
            if (inputType != null) {
                singleLine = !isMultiLineText(inputType!!)
            }
            (k() as TextView).setSingleLine(singleLine!!)
        }

        // A pending input type is checked first. With only singleLine pending, the view's current
        // input type is checked instead, and with neither pending the masking step is skipped.
        // Masking can be added here but is never removed.
        val appliedInputType = inputType ?: if (singleLine != null) (k() as TextView).inputType else null
        if (appliedInputType != null && isPasswordInput(appliedInputType))
            (k() as TextView).transformationMethod =
                PasswordTransformationMethod.getInstance()
        inputType = null

        // A missing typeface falls back to the view's current one, and a missing style to that
        // typeface's own style. For example, setting only BOLD keeps the current family and makes
        // it bold.
        if (typeface != null || this.style != null) {
            val tf = typeface ?: (k() as TextView).typeface
            val targetStyle = this.style ?: tf.style
            val finalTypeface = Typeface.create(tf, targetStyle)
            (k() as TextView).setTypeface(finalTypeface, targetStyle)
        }
    }

    private fun isMultiLineText(inputType: Int): Boolean {
        // Class bits and the multi-line flag are masked together, so only text-class types with
        // the flag match; a number class carrying the same bit does not.
        return (inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) ==
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    }

    private fun isPasswordInput(inputType: Int): Boolean {
        // Class and variation bits are compared as one value, and flags outside these masks are
        // ignored. So a text password with TYPE_TEXT_FLAG_NO_SUGGESTIONS still matches.
        val maskedInput = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        return maskedInput == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || maskedInput == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || maskedInput == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    }

    /**
     * Stored until apply; null keeps the view's existing bottom drawable.
     */
    fun setBottomDrawable(drawable: Drawable?) {
        drawableBottom = drawable
    }

    fun setLeftDrawable(drawable: Drawable?) {
        drawableLeft = drawable
    }

    fun setDrawablePadding(padding: Int) {
        (k() as TextView).compoundDrawablePadding = padding
    }

    fun setRightDrawable(drawable: Drawable?) {
        drawableRight = drawable
    }

    fun setTopDrawable(drawable: Drawable?) {
        drawableTop = drawable
    }


    fun setEllipsize(ellipsize: Int) {
        // Codes 1 to 4 map to START, MIDDLE, END and MARQUEE; any other value, including 0,
        // throws.
        val ellipsizeProp = when (ellipsize) {
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> throw IllegalStateException("Invalid value for ellipsize. $ellipsize")
        }
        (k() as TextView).ellipsize = ellipsizeProp
    }

    /**
     * Only stored; takes effect at the next apply.
     */
    fun setTypeface2(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun setGravity2(gravity: Int) {
        (k() as TextView).setGravity(gravity)
    }

    fun setHint2(hint: CharSequence?) {
        (k() as TextView).hint = hint
    }

    fun setInputType2(inputType: Int) {
        // Written to the view at once, and also kept for apply's single-line and password
        // decisions.
        this.inputType = inputType
        (k() as TextView).setInputType(inputType)
    }

    fun setLetterSpacing2(letterSpacing: Float) {
        (k() as TextView).letterSpacing = letterSpacing
    }

    fun setBreakStrategy(breakStrategy: Int) {
        jZ0.m(k() as TextView, breakStrategy)
    }

    /**
     * Keeps the current multiplier and replaces only the extra spacing, which is given in pixels.
     */
    fun setLineSpacingExtra(lineSpacingExtra: Int) {
        (k() as TextView).setLineSpacing(
            lineSpacingExtra.toFloat(), (k() as TextView).lineSpacingMultiplier
        )
    }

    /**
     * Keeps the current extra spacing and replaces only the multiplier.
     */
    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        (k() as TextView).setLineSpacing(
            (k() as TextView).lineSpacingExtra, lineSpacingMultiplier
        )
    }

    fun setLines2(lines: Int) {
        (k() as TextView).setLines(lines)
    }

    fun setMaxLines2(maxLines: Int) {
        (k() as TextView).maxLines = maxLines
    }

    fun setMaxWidth2(maxWidth: Int) {
        (k() as TextView).maxWidth = maxWidth
    }

    fun setMinLines2(minLines: Int) {
        (k() as TextView).minLines = minLines
    }

    fun setMinWidth2(minWidth: Int) {
        (k() as TextView).minWidth = minWidth
    }

    /**
     * Only stored; takes effect at the next apply.
     */
    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
    }
}
