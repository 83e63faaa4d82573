/*
 * Models user-facing errors as a sealed hierarchy whose subclasses name a string resource for the
 * message; OtherMessageError defaults to the unknown-error string and can carry raw message text.
 */
package unnamed

import com.livegps.R

sealed class MessageError(private var resId: Int) {

    abstract val messageResId: Int

    class OtherMessageError(
        override var messageResId: Int = R.string.error_unknown,
        val message: String? = null,
    ) : MessageError(messageResId) {

        /**
         * Two instances are equal only when both resource id and message text match, consistent
         * with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OtherMessageError

            if (messageResId != other.messageResId) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = messageResId
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Other(messageResId=" + messageResId + ", message=" + message + ")"
        }
    }

    companion object
}
