/*
 * Describes the Messages__Get request for one message id: its payload sends the type under "_t"
 * plus the id, and the reply is parsed from its JSON text.
 */
package com.lanmenia.app.socket.api.messaging.messages

import androidx.annotation.Keep
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesGetRe
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Method "Messaging\\Messages__Get"
 */
class MessagesGet (private val messageId: Int): ApiRequest<MessagesGetRe>() {
    override val type = 1750
    override val name = "Messaging\\Messages__Get"

    override fun parseResponse(json: JsonObject) = MessagesGetRe(json.toString())
    override val dataPayload: Any get() = Payload(type, messageId)

    @Keep
    data class Payload(
            @SerializedName("_t") val type: Int,
            val id: Int
    )
}
