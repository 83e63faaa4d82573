/*
 * Two-state availability flag; whenAvailable runs exactly one of the two callbacks, chosen by
 * which object it is.
 */
package unnamed

sealed class AvailabilityState {
    object Available : AvailabilityState()
    object Unavailable : AvailabilityState()

    inline fun whenAvailable(onAvailable: () -> Unit, onUnavailable: () -> Unit) {
        when (this) {
            is Available -> onAvailable()
            is Unavailable -> onUnavailable()
        }
    }
}
