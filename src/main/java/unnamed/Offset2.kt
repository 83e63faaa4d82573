package unnamed

/**
 * An immutable 2D floating-point position or displacement in the x-y coordinate system.
 *
 * The x value is packed into the upper 32 bits of [packedValue] and the y value into the
 * lower 32 bits.
 */
@JvmInline
value class Offset2(
    @Suppress("unused")
    @PublishedApi
    internal val packedValue: Long
) {

    companion object {

        /**
         * Represents the origin, the location where the x and y axes intersect, with the
         * `x` and `y` values set to 0.0.
         */
        val ZERO = Offset2(0x0L)

        /**
         * A point that represents positive infinity.
         */
        val INFINITE = Offset2(
            (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
        )

        /**
         * A point that represents uncalculated/unknown offset
         */
        val UNSPECIFIED = Offset2(
            (Float.NaN.toRawBits().toLong() shl 32) or
                (Float.NaN.toRawBits().toLong() and 0xffffffffL)
        )
    }

    /**
     * Returns the distance between this offset and [other].
     */
    operator fun minus(other: Offset2): Offset2 {
        // Plain Float arithmetic, so INFINITE minus INFINITE yields NaN components, which isValid
        // reports as false.
        val x = dx - other.dx
        val y = dy - other.dy
        // x fills the upper 32 bits. y is masked to 32 bits so its sign extension cannot overwrite
        // x.
        return Offset2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Returns the sum of this offset and [other].
     */
    operator fun plus(other: Offset2): Offset2 {
        val x = dx + other.dx
        val y = dy + other.dy
        return Offset2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    // Flips the sign bits of both packed floats
    operator fun unaryMinus(): Offset2 = Offset2(packedValue xor -0x7fffffff80000000L)

    /**
     * Repacks both halves. An omitted argument keeps the current component, e.g. copy(y = 5f) on
     * (1, 2) gives (1, 5).
     */
    fun copy(x: Float = dx, y: Float = dy): Offset2 =
        Offset2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

    /**
     * Value of the offset along the horizontal axis.
     */
    val dx: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Value of the offset along the vertical axis.
     */
    val dy: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Returns the squared magnitude of the offset
     */
    fun getDistanceSquared(): Float {
        val x = dx
        val y = dy
        // For example, (3, 4) gives 25. Components above about 1.8e19 in magnitude overflow the
        // square to infinity.
        return (x * x) + (y * y)
    }

    /**
     * Returns `true` if neither component is `NaN`.
     */
    fun isValid(): Boolean {
        // Clears both sign bits to leave each half's magnitude. For (1, -2) that is 0x3f800000 and
        // 0x40000000, both below the NaN range.
        val magnitudes = packedValue and 0x7fffffff7fffffffL
        // Sign bit of each half is set when that half is at most the infinity bit pattern
        return (magnitudes.inv() and (magnitudes - 0x7f8000007f800001L) and -0x7fffffff80000000L) ==
            -0x7fffffff80000000L
    }

    override fun toString(): String =
        if (isSpecified) {
            "Offset(${dx.toStringAsFixed(1)}, " +
                "${dy.toStringAsFixed(1)})"
        } else {
            "Offset.Unspecified"
        }
}
