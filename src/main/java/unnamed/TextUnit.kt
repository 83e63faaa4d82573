package unnamed

/**
 * A text size packed into a [Long]: bits 32-39 hold the index of the unit type and the
 * lower 32 bits hold the float value.
 */
@JvmInline
value class TextUnit(val value: Long) {

    /**
     * Keeps bits 32-39. For example, 0x1_3F800000 gives 0x1_00000000, which is index 1 (Sp) with
     * value 1.0.
     */
    val typeMask: Long
        get() = value and 0xFF00000000

    /**
     * An index of 3 or more throws ArrayIndexOutOfBoundsException rather than returning Invalid.
     */
    val unitType: TextUnit2
        get() = units[(typeMask ushr 32).toInt()]

    val floatValue: Float
        get() = Float.fromBits((value and 0xFFFFFFFF).toInt())

    override fun toString(): String {
        return when (unitType) {
            TextUnit2.Unspecified -> "Unspecified"
            TextUnit2.Sp -> "${floatValue}.sp"
            TextUnit2.Em -> "${floatValue}.em"
            else -> "Invalid"
        }
    }

    companion object {
        private val units =
            arrayOf(
                TextUnit2.Unspecified,
                TextUnit2.Sp,
                TextUnit2.Em
            )

        /**
         * NaN marks the value as having no size.
         */
        val Unspecified = TextUnitFactory.pack(0L, Float.NaN)
    }
}
