/*
 * Logs open and close events under the fragment's class name and keeps one shared set of fragments
 * that callers register.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.lanmenia.app.app.App

/** Screen events of fragments shown in the app's activities. */
object NavigationHelper {
    /** Logs that the screen of [fragment] was opened, as the activities log it in onResume. */
    fun onFragmentResumed(fragment: Fragment) {
        // For example, a MoreFragment logs the event MoreFragment with type open.
        App.instance.logEvent(fragment.javaClass.simpleName, "open")
    }

    /** Logs that the screen of [fragment] was left. */
    fun onViewDestroyed(fragment: Fragment) {
        App.instance.logEvent(fragment.javaClass.simpleName, "close")
    }

    /** The fragments whose search is open. */
    val registered = mutableSetOf<Fragment>()

    fun register(fragment: Fragment) {
        // A fragment already in the set is not added twice, and it stays referenced until
        // unregister removes it.
        registered.add(fragment)
    }

    fun unregister(fragment: Fragment) {
        registered.remove(fragment)
    }
}
