/*
 * Wraps a Long in an inline value class with three named constants; toString names the matching
 * constant and gives "Invalid" for any other value.
 */
package unnamed

@JvmInline
value class TextUnit2(val value: Long) {

    companion object {
        val Unspecified = TextUnit2(0L)
        val Sp = TextUnit2(4294967296L)
        val Em = TextUnit2(8589934592L)
    }

    override fun toString(): String {
        return when {
            this == Unspecified -> "Unspecified"
            this == Sp -> "Sp"
            this == Em -> "Em"
            else -> "Invalid"
        }
    }
}
