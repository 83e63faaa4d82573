/*
 * Describes the Messages__GetArrayChanged request. A time string, a conversation id, fromId and
 * toId go into the payload beside the type under "_t", and the reply is parsed from its JSON text.
 */
package com.lanmenia.app.socket.api.messaging.messages

import androidx.annotation.Keep
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesGetArrayChangedRe
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Method "Messaging\\Messages__GetArrayChanged"
 */
class MessagesGetArrayChanged (
        private val changedAfterGmt: String,
        private val conversationId: Int,
        private val fromId: Int,
        private val toId: Int
): ApiRequest<MessagesGetArrayChangedRe>() {
    override val type = 1748
    override val name = "Messaging\\Messages__GetArrayChanged"

    override fun parseResponse(json: JsonObject) = MessagesGetArrayChangedRe(json.toString())
    /**
     * changedAfterGmt is sent exactly as the string passed in; nothing here formats or checks it.
     */
    override val dataPayload: Any get() = Payload(type, changedAfterGmt, conversationId, fromId, toId)

    @Keep
    data class Payload(
            @SerializedName("_t") val type: Int,
            val changedAfterGmt: String,
            val conversationId: Int,
            val fromId: Int,
            val toId: Int
    )
}
