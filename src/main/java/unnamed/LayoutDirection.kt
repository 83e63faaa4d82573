/*
 * Wraps an Int as a typed layout direction with six named constants; toString prints the
 * constant's name, and any other wrapped value prints as "Invalid".
 */
package unnamed

@kotlin.jvm.JvmInline
value class LayoutDirection(
    @Suppress("unused") private val value: Int
) {
    override fun toString(): String =
        when (this) {
            Ltr -> "Ltr"
            Rtl -> "Rtl"
            Content -> "Content"
            ContentOrLtr -> "ContentOrLtr"
            ContentOrRtl -> "ContentOrRtl"
            Unspecified -> "Unspecified"
            else -> "Invalid"
        }

    companion object {
        val Ltr = LayoutDirection(1)

        val Rtl = LayoutDirection(2)

        val Content = LayoutDirection(3)

        val ContentOrLtr = LayoutDirection(4)

        val ContentOrRtl = LayoutDirection(5)

        /**
         * Int.MIN_VALUE keeps Unspecified apart from the positive codes 1 to 5.
         */
        val Unspecified = LayoutDirection(Int.MIN_VALUE)
    }
}
