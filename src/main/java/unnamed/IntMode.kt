/*
 * Holds integer mode values as plain Ints: of returns its argument unchanged, so ZERO through
 * THREE equal 0 to 3, and isEqual is ordinary integer equality.
 */
package unnamed

abstract class IntMode {
    companion object {
        @JvmField
        val ZERO: Int = of(0)

        @JvmField
        val ONE: Int = of(1)

        @JvmField
        val TWO: Int = of(2)

        @JvmField
        val THREE: Int = of(3)

        @JvmStatic
        fun of(value: Int): Int = value

        @JvmStatic
        fun isEqual(mode: Int, other: Int): Boolean = mode == other

        @JvmStatic
        fun getZero(): Int = ZERO

        @JvmStatic
        fun getOne(): Int = ONE
    }
}
