/*
 * Writes socket log lines to logcat under the single tag "Socket", with one method per priority.
 */
package unnamed

import android.util.Log

/**
 * Logger of the socket side: info lines go to logcat.
 */
object SocketLogger {
    private const val TAG = "Socket"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun warning(throwable: Throwable?, message: String) {
        // throwable may be null, and then only the message is logged.
        Log.w(TAG, message, throwable)
    }

    fun exception(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
