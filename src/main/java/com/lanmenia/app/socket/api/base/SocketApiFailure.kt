package com.lanmenia.app.socket.api.base

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.google.gson.JsonArray

sealed class SocketApiFailure {
    object Connection : SocketApiFailure()
    object Unauthorized : SocketApiFailure()
    object Kicked : SocketApiFailure()
    object Blocked : SocketApiFailure()
    data class Http(val code: Int) : SocketApiFailure()
    data class Other(val message: String? = null) : SocketApiFailure()

    companion object {
        private const val KEY_ERROR = "error"
        const val ERROR_AUTH = "auth"
        private const val ERROR_KICKED = "kicked"
        private const val ERROR_BLOCKED = "blocked"

        /**
         * Unknown host and timeouts count as connection loss. Anything else becomes Other with the
         * exception's message.
         */
        fun recoverFailureFromException(it: Throwable): SocketApiFailure =
        when {
            it is UnknownHostException -> Connection
            it is SocketTimeoutException -> Connection
            else -> Other(it.localizedMessage)
        }

        /**
         * Reads an "error" key from the last element's object (the batch's info). Kicked and
         * blocked are recognised, and other codes become Other without a message. A JSON null last
         * element, a missing key or a null error returns null.
         */
        fun recoverFailureFromResponse(jsonArray: JsonArray): SocketApiFailure? =
            jsonArray.lastOrNull().let { element -> if (element?.isJsonNull == true) null else element!!.asJsonObject.run {
                if (has(KEY_ERROR) && !get(KEY_ERROR).isJsonNull) get(KEY_ERROR).asString.let { errorCode -> when {
                    errorCode == ERROR_KICKED -> Kicked
                    errorCode == ERROR_BLOCKED -> Blocked
                    else -> Other()
                }}
                else null
            } }
    }

    override fun toString(): String {
        return when (this) {
            is SocketApiFailure.Http -> "Http, code: $code"
            is Other -> "Other, message: $message"
            else -> this.javaClass.simpleName
        }
    }
}
