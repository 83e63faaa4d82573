/*
 * Describes the request that sends a message to a conversation, with optional GPS entries, text
 * and upload ids. Its payload adds the type under "_t", and the reply is parsed into SendRe from
 * its JSON text.
 */
package com.lanmenia.app.socket.api.messaging.messages

import androidx.annotation.Keep
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.messaging.messages.struct.MessagesFieldGps
import com.lanmenia.app.socket.api.messaging.messages.struct.SendRe
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Method "Messaging\\Messages__Send"
 */
class Send (
        var conversationId: Int,
        var gps: List<MessagesFieldGps>? = null,
        var text: String? = null,
        var uploadIds: List<Int>? = null
): ApiRequest<SendRe>() {

    override val type = 1741
    override val name = "Messaging\\Messages__Send"

    override fun parseResponse(json: JsonObject) = SendRe(json.toString())
    /**
     * The properties are var and this is a getter, so changes made before the payload is read are
     * what gets sent.
     */
    override val dataPayload: Any get() = Payload(type, conversationId, gps, text, uploadIds)

    @Keep
    data class Payload(
            @SerializedName("_t") val type: Int,
            val conversationId: Int,
            val gps: List<MessagesFieldGps>?,
            val text: String?,
            val uploadIds: List<Int>?
    )
}
