/*
 * Holds integer constants 0, 1 and 2, plus identity wrap and equality isSame extension helpers.
 */
package unnamed

abstract class ModeConstants {

    companion object {

        val FIRST = 0.wrap()
        val SECOND = 1.wrap()
        val THIRD = 2.wrap()

        fun Int.wrap(): Int {
            return this
        }

        fun Int.isSame(another: Int): Boolean {
            return this == another
        }
    }
}
