package unnamed

import android.app.Activity

object MultiWindowChecker {
    /**
     * Checks if the given activity is currently running in multi-window mode (split-screen).
     */
    fun isInMultiWindow(activity: Activity): Boolean {
        // Activity.isInMultiWindowMode exists only from API 24.
        return activity.isInMultiWindowMode
    }
}
