/*
 * Wraps a private Long in an inline class, with ZERO holding the value 0.
 */
package unnamed

inline class Duration2(private val value: Long) {

    companion object {
        val ZERO = Duration2(0)
    }
}
