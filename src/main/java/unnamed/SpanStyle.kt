/*
 * Describes a text span's style: a ColorValue foreground, font size, weight and feature settings,
 * letter spacing, baseline shift, geometric transform, locale, background, decoration, shadow and
 * draw style. The secondary constructor takes a plain color and wraps it with ColorValue.from,
 * while color, alpha and brush are read back from that foreground. Equality is split into
 * isSameStyle and isSameDecorations, and equals requires both. hashCode mixes the fields in a
 * fixed order, and copy builds a new instance with any fields replaced.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

// fontStyle, fontSynthesis, fontFamily and platformStyle are accepted but not kept
class SpanStyle(
    internal val textForegroundStyle: ColorValue,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineShift?,
    val textGeometricTransform: TextGeometricTransform?,
    val localeList: LocaleList?,
    val background: Long,
    val textDecoration: TextDecoration?,
    val shadow: Shadow?,
    platformStyle: PlatformStyle?,
    internal val drawStyle: DrawStyle?
) {

    /**
     * Every argument has a default, so callers name only what they set; colors and sizes default
     * to the unspecified values of ColorOps and TextUnit, and the rest default to null.
     */
    constructor(
        color: Long = ColorOps.unspecified(),
        fontSize: Long = TextUnit.unspecified(),
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnit.unspecified(),
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList? = null,
        background: Long = ColorOps.unspecified(),
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null,
        platformStyle: PlatformStyle? = null,
        drawStyle: DrawStyle? = null
    ) : this(
        ColorValue.from(color), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow,
        platformStyle, drawStyle
    )

    /**
     * color, alpha and brush are derived from textForegroundStyle on each read rather than stored
     * separately.
     */
    val color: Long get() = textForegroundStyle.color()

    val alpha: Float get() = textForegroundStyle.alpha()

    val brush: Brush?
        get() {
            return textForegroundStyle.brush()
        }

    /**
     * These four getters return null whatever was passed in, so comparisons, hashing and copy see
     * null for them on every instance.
     */
    val fontStyle: FontStyle? get() = null

    val fontSynthesis: FontSynthesis? get() = null

    val fontFamily: FontFamily? get() = null

    val platformStyle: PlatformStyle? get() = null

    fun copy(
        color: Long = this.color,
        fontSize: Long = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle,
        fontSynthesis: FontSynthesis? = this.fontSynthesis,
        fontFamily: FontFamily? = this.fontFamily,
        fontFeatureSettings: String? = this.fontFeatureSettings,
        letterSpacing: Long = this.letterSpacing,
        baselineShift: BaselineShift? = this.baselineShift,
        textGeometricTransform: TextGeometricTransform? = this.textGeometricTransform,
        localeList: LocaleList? = this.localeList,
        background: Long = this.background,
        textDecoration: TextDecoration? = this.textDecoration,
        shadow: Shadow? = this.shadow,
        platformStyle: PlatformStyle? = this.platformStyle,
        drawStyle: DrawStyle? = this.drawStyle
    ): SpanStyle {
        // Keeps the existing foreground when the color is unchanged per ColorOps.areEqual, so a
        // copy that only changes, say, fontSize keeps the same ColorValue, including any brush or
        // alpha it carries; a different color gets a new ColorValue built from that color.
        return SpanStyle(
            textForegroundStyle = if (ColorOps.areEqual(color, this.color)) textForegroundStyle else ColorValue.from(color),
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            textGeometricTransform = textGeometricTransform,
            localeList = localeList,
            background = background,
            textDecoration = textDecoration,
            shadow = shadow,
            platformStyle = platformStyle,
            drawStyle = drawStyle
        )
    }

    fun isSameStyle(other: SpanStyle): Boolean {
        if (this === other) return true
        // Sizes and spacing go through TextUnit.areEqual and background through ColorOps.areEqual
        // instead of !=, matching how hashCode hashes them with TextUnit.hash and ColorOps.hash.
        if (!TextUnit.areEqual(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        // These four fields read null on both sides, so their checks always pass.
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnit.areEqual(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!ColorOps.areEqual(background, other.background)) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    fun isSameDecorations(other: SpanStyle): Boolean {
        // Foreground color and brush are compared through the ColorValue's own equality rather
        // than field by field.
        if (textForegroundStyle != other.textForegroundStyle) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false

        // Both halves must match; a difference in shadow alone, for example, makes two otherwise
        // identical styles unequal.
        return isSameStyle(other) && isSameDecorations(other)
    }

    override fun hashCode(): Int {
        // Combines fields with the usual multiply-by-31 scheme in a fixed order; the foreground
        // enters through its color, brush and alpha rather than its own hash.
        var result = ColorOps.hash(color)
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + TextUnit.hash(fontSize)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + (fontSynthesis?.hashCode() ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + TextUnit.hash(letterSpacing)
        // A baseline shift is hashed by its multiplier through BaselineShift.hash, and null
        // contributes 0 like the other nullable fields.
        result = 31 * result + (baselineShift?.let { BaselineShift.hash(it.multiplier()) } ?: 0)
        result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (localeList?.hashCode() ?: 0)
        result = 31 * result + ColorOps.hash(background)
        result = 31 * result + (textDecoration?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (drawStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The four dropped fields always print as null, matching their getters.
        return "SpanStyle(" +
                "color=${ColorOps.asString(color)}, brush=${brush}, alpha=$alpha, " +
                "fontSize=${TextUnit.asString(fontSize)}, fontWeight=$fontWeight, " +
                "fontStyle=${null}, " +
                "fontSynthesis=${null}, " +
                "fontFamily=${null}, fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=${TextUnit.asString(letterSpacing)}, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$textGeometricTransform, localeList=$localeList, " +
                "background=${ColorOps.asString(background)}, textDecoration=$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=${null}, " +
                "drawStyle=${drawStyle}" +
                ")"
    }
}
