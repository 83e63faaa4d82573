/*
 * Holds paragraph layout settings as a value object. Equality, hashing and the text form use only
 * the six kept properties, and the three discarded inputs are treated as null.
 */
package unnamed

// platformStyle, lineHeightStyle and textMotion are accepted but not kept.
class ParagraphStyle(
    val textAlign: TextAlign = TextAlign.Unspecified,
    val textDirection: TextDirection = TextDirection.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndent? = null,
    platformStyle: PlatformParagraphStyle? = null,
    lineHeightStyle: LineHeightStyle? = null,
    val lineBreak: LineBreak = LineBreak.Unspecified,
    val hyphens: Hyphens = Hyphens.Unspecified,
    textMotion: TextMotion? = null
) {

    init {
        // Throws IllegalStateException at construction for a specified negative line height; an
        // unspecified one is allowed.
        check(lineHeight == TextUnit.Unspecified || lineHeight.value >= 0) {
            "lineHeight can't be negative (${lineHeight.value})"
        }
    }

    /**
     * Compares the six kept properties one by one, so styles built with different platformStyle,
     * lineHeightStyle or textMotion are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier chain in constructor order, so it stays consistent with equals;
     * a null value contributes 0.
     */
    override fun hashCode(): Int {
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        // platformStyle and lineHeightStyle count as null
        result = 31 * result
        result = 31 * result
        // The empty multiplications above still shift every later term, so the positions of all
        // nine slots matter.
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        // textMotion counts as null
        result = 31 * result
        return result
    }

    /**
     * Lists all nine constructor parameters, printing the three dropped ones as the literal null.
     */
    override fun toString(): String {
        return "ParagraphStyle(" +
                "textAlign=$textAlign, " +
                "textDirection=$textDirection, " +
                "lineHeight=$lineHeight, " +
                "textIndent=$textIndent, " +
                "platformStyle=null, " +
                "lineHeightStyle=null, " +
                "lineBreak=$lineBreak, " +
                "hyphens=$hyphens, " +
                "textMotion=null" +
                ")"
    }
}
