package unnamed

/**
 * Define a baseline shift, useful for superscripts and subscripts.
 *
 * @param multiplier the amount to shift the baseline, with positive
 * numbers denoting up and negative numbers denoting down.
 */
@JvmInline
value class BaselineShift(val multiplier: Float) {
    companion object {
        /**
         * Superscript baseline shift.
         */
        val Superscript = BaselineShift(0.5f)

        /**
         * Subscript baseline shift.
         */
        val Subscript = BaselineShift(-0.5f)

        /**
         * No baseline shift.
         */
        val None = BaselineShift(0f)
    }
}
