/*
 * Holds a new-message socket event and fills its fields from either a JSON string or an already
 * parsed Payload. The string path decodes with Moshi, checks that "_t" equals TYPE, then hands off
 * to the Payload path. That path copies values onto this object and onto properties declared in
 * MessagingBase.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class MessageNew : MessagingBase {
    companion object {
        const val TYPE = 1345
    }

    override val structType: Int = TYPE
    override val structName: String = "Socket\\Event\\Messaging__MessageNew"
    var carId: Int? = null
    var senderUserId: Int? = null
    /**
     * -1 stays in messageId and senderId if the no-argument constructor is used and no inflate
     * follows.
     */
    var messageId: Int = -1
    var senderId: Int = -1

    constructor() : super()

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    constructor(json: String) : this() {
        inflate(json)
    }

    override fun inflate(json: String) {
        // A new Moshi instance is built on every call. A top-level JSON null parses to null, which
        // makes the !! throw.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val payload = moshi.adapter(Payload::class.java).fromJson(json)!!
        payload.type.also {
            // Example: "_t" 1346 throws "Unexpected type: 1346" and leaves every field untouched,
            // while 1345 goes on to the copy.
            if(it != structType) {
                throw Exception("Unexpected type: $it")
            }
            inflate(payload)
        }
    }

    /**
     * This method does no type check, so the Payload constructor accepts any "_t" value.
     */
    fun inflate(
        payload: Payload
    ) {
        channelId = payload.channelId
        conversationId = payload.conversationId
        medium = payload.medium
        showAlert = payload.showAlert
        carId = payload.carId
        messageId = payload.messageId
        senderId = payload.senderId
        senderUserId = payload.senderUserId
    }

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")  val type: Int,
        val channelId: Int?,
        val conversationId: Int,
        val medium: String,
        val showAlert: Boolean,
        val carId: Int?,
        val messageId: Int,
        val senderId: Int,
        val senderUserId: Int?
    )
}
