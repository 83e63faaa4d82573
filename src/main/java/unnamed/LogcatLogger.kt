/*
 * Sends Logger3 messages to Logcat at debug level under the given tag.
 */
package unnamed

import android.util.Log

internal object LogcatLogger : Logger3 {
    override fun log(
        tag: String,
        message: String
    ) {
        Log.d(tag, message)
    }
}
