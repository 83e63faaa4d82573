/*
 * Two singleton states, so observers can compare them with is checks or == without allocating.
 */
package unnamed

/**
 * What ConnectivityStateLiveData emits: whether a network with internet is known.
 */
sealed class ConnectivityState {
    object Connected : ConnectivityState()

    object Disconnected : ConnectivityState()
}
