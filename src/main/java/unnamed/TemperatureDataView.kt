package unnamed

/**
 * The screen side of ApiErrorHandler: told when the session is refused or the API is closed to
 * this app version. Screens that do nothing more keep the empty defaults.
 */
interface TemperatureDataView {
    fun onAuthFailed() {}

    fun onApiAccessDenied() {}
}
