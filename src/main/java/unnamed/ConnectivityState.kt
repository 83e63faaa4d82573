package unnamed

/**
 * What ConnectivityLiveData2 emits: whether a network with internet is known.
 */
sealed class ConnectivityState {
    object Connected : ConnectivityState()

    object Disconnected : ConnectivityState()
}
