/*
 * Immutable pair of indents, one for the first line and one for the remaining lines, both
 * defaulting to 0.sp. It has value equality, a hash built from both fields and a shared Zero
 * instance.
 */
package unnamed

public class TextIndentValue(
    public val firstLine: TextUnit = 0.sp,
    public val restLine: TextUnit = 0.sp
) {

    public companion object {
        public val Zero: TextIndentValue = TextIndentValue()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndentValue) return false

        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        // The hash folds both fields with multiplier 31, so swapping firstLine and restLine
        // changes the hash.
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }
}
