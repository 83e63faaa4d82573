package unnamed

import android.util.Log

/**
 * Logger of the socket side: info lines go to logcat.
 */
object Logger2 {
    private const val TAG = "Socket"

    fun info(message: String) {
        Log.i(TAG, message)
    }
}
