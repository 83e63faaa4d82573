/*
 * Describes the request that pages through one conversation's messages. The payload carries the
 * conversation id, an optional cursor with its direction and a page size, and the reply is parsed
 * from its JSON text.
 */
package com.lanmenia.app.socket.api.messaging.messages

import androidx.annotation.Keep
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesGetArrayRe
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Method "Messaging\\Messages__GetArray"
 */
class MessagesGetArray (
        private val conversationId: Int,
        private val cursor: Int?,
        private val cursorDirection: String?,
        private val limit: Int? = LIMIT_DEFAULT
): ApiRequest<MessagesGetArrayRe>() {
    override val type = 1739
    override val name = "Messaging\\Messages__GetArray"

    override fun parseResponse(json: JsonObject) = MessagesGetArrayRe(json.toString())
    /**
     * This is a getter, so a new Payload is built from the constructor values on every read.
     */
    override val dataPayload: Any get() = Payload(type, conversationId, cursor, cursorDirection, limit)

    @Keep
    data class Payload(
            @SerializedName("_t") val type: Int,
            val conversationId: Int,
            val cursor: Int?,
            val cursorDirection: String?,
            val limit: Int?
    )

    companion object {
        // cursorDirection is a plain String, so these constants are not enforced and any value
        // passed in is sent as is.
        const val CURSOR_DIRECTION_NEXT = "next"
        const val CURSOR_DIRECTION_PREV = "prev"
        // Used only when the caller leaves limit out; passing null explicitly sends a null limit.
        const val LIMIT_DEFAULT = 20
    }
}
