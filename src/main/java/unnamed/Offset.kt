package unnamed

/**
 * Two float components packed into a single [Long].
 */
@JvmInline
value class Offset(val packedValue: Long) {
    /**
     * The x component of this [Offset], stored in the lower 32 bits.
     */
    val x: Dimension
        get() = Dimension(Float.fromBits((packedValue and 0xffffffffL).toInt()))

    /**
     * The y component of this [Offset], stored in the upper 32 bits.
     */
    val y: Dimension
        get() = Dimension(Float.fromBits((packedValue shr 32).toInt()))

    /**
     * The packed value holds y in the upper 32 bits and x in the lower 32 bits, so zero packs two
     * 0f bits and unspecified repeats one NaN bit pattern in both halves.
     */
    companion object {
        /** A point representing no offset from the origin. */
        val zero = Offset(0L)

        /** An offset whose components are both NaN. */
        val unspecified = Offset(0x7fc00000_7fc00000L)
    }
}
