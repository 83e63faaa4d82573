/*
 * Only the three hooks need overriding; the two error entries route to them, and onApiAccessDenied
 * always closes the screen before it observes resume.
 */
package unnamed

/**
 * The screen side of ApiErrorHandler: told when the session is refused or the API is closed to
 * this app version. Screens that do nothing more keep the empty defaults. Some screens answer under
 * their own names: onReloadRequested for a refused session, closeScreen or observeOnResume for a
 * closed API.
 */
interface TemperatureDataView {
    fun onAuthFailed() = onReloadRequested()

    fun onApiAccessDenied() {
        closeScreen()
        observeOnResume()
    }

    fun onReloadRequested() {}

    fun closeScreen() {}

    fun observeOnResume() {}
}
