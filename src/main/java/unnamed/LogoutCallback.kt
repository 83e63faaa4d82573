/*
 * Three callbacks without arguments, so a failure carries no reason.
 */
package unnamed

/**
 * Told how a logout request goes: when it starts, and whether the server accepted it.
 */
interface LogoutCallback {
    fun onStart()

    fun onSuccess()

    fun onFailure()
}
