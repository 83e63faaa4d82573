/*
 * Returning false leaves the back press unhandled.
 */
package unnamed

/** A screen part that handles the back key first; true when it did. */
interface BackPressedHandler {
    fun handleBackPressed(): Boolean
}
