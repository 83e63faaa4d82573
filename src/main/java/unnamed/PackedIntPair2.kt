package unnamed

abstract class PackedIntPair2 {
    abstract fun packedValue(): Long

    companion object {
        /**
         * Packing is the identity. getX reads the low 32 bits and getY the high 32 bits, e.g.
         * 0x0000000300000002 gives x=2, y=3.
         */
        fun create(value: Long): Long = value

        val ZERO = create(0L)

        /**
         * Returns whether [x] and [y] hold the same coordinates.
         *
         * Allows comparison without unpacking to integers.
         */
        fun isSame(x: Long, y: Long): Boolean = x == y

        /**
         * Unpacks X component from [value].
         */
        fun getX(value: Long): Int = value.toInt()

        /**
         * Unpacks Y component from [value].
         */
        fun getY(value: Long): Int = (value shr 32).toInt()

        fun getZero(): Long = ZERO
    }
}
