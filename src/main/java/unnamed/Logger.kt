/*
 * Writes under the fixed tag App at info, debug or error level, with an optional throwable; only
 * error takes its own tag, and it is static so Java can call it without INSTANCE.
 */
package unnamed

import android.util.Log

/**
 * The app's log: debug lines and caught throwables go to logcat.
 */
object Logger {
    private const val TAG = "App"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun logD(message: String) {
        Log.d(TAG, message)
    }

    fun logThrowable(throwable: Throwable, message: String? = null) {
        Log.e(TAG, message, throwable)
    }

    fun d(throwable: Throwable, message: String) {
        Log.d(TAG, message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
