/*
 * Stores a width and a height packed into one Long, with the width in the upper 32 bits and the
 * height in the lower, each as raw float bits.
 */
package unnamed

// Both halves hold a NaN float bit pattern.
private const val UnspecifiedPackedFloats = 0x7FC000007FC00000L

@JvmInline
value class Size internal constructor(val packedValue: Long) {

    val width: Float
        get() {
            // Only the exact Unspecified pattern is rejected; any other bit pattern is decoded as
            // is.
            if (packedValue == UnspecifiedPackedFloats) {
                failPrecondition("Size is unspecified")
            }
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val height: Float
        get() {
            if (packedValue == UnspecifiedPackedFloats) {
                failPrecondition("Size is unspecified")
            }
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    override fun toString(): String {
        return if (packedValue != UnspecifiedPackedFloats) {
            "Size(" + formatDecimal(width, 1) + ", " + formatDecimal(height, 1) + ")"
        } else {
            "Size.Unspecified"
        }
    }

    companion object {
        /**
         * Zero has all bits cleared, so both halves read back as 0.0f.
         */
        val Zero = Size(0L)
        val Unspecified = Size(UnspecifiedPackedFloats)
    }
}
