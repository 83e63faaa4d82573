/*
 * A sealed failure type; ServerError carries an optional server message and a fallback string
 * resource.
 */
package unnamed

import androidx.annotation.StringRes
import com.livegps.R

/**
 * Why a request failed: the server's message when it gave one, else a string resource.
 */
sealed class Failure {
    /**
     * messageRes is error_unknown unless a resource is given; message may be null.
     */
    class ServerError(private val message: String?, @StringRes private val messageRes: Int = R.string.error_unknown) : Failure() {
        fun message() = message
        fun messageRes() = messageRes
    }
}
