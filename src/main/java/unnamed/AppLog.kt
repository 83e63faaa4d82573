/*
 * Thin wrapper over android.util.Log that writes every message under the one tag, at levels from
 * debug to error.
 */
package unnamed

import android.util.Log

/**
 * Log of the app's lifecycle and JSON socket: lines and caught throwables go to logcat.
 */
object AppLog {
    private const val TAG = "App"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warning(throwable: Throwable?, message: String) {
        Log.w(TAG, message, throwable)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun logThrowable(throwable: Throwable) {
        // Uses the throwable's own message as the log text, next to its stack trace.
        Log.e(TAG, throwable.message, throwable)
    }
}
