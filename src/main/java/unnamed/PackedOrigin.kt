package unnamed

/**
 * Two float fractions packed into a single [Long]: the first in the high 32 bits, the second in the low 32 bits.
 */
@JvmInline
value class PackedOrigin(val packedValue: Long) {

    /**
     * Shifting right by 32 and truncating keeps the high half as the float's bits.
     */
    val fractionX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val fractionY: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    companion object {
        // Both halves hold the bits of 0.5f, so fractionX and fractionY both return 0.5.
        val Center: PackedOrigin = packOrigin(0.5f, 0.5f)
    }
}
