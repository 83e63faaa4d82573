/*
 * Represents a socket messaging event that reports a status change for a set of messages. A JSON
 * string or an already parsed Payload is copied into this object's fields through inflate. The
 * string path parses with Moshi, rejects any payload whose "_t" differs from TYPE, and then reuses
 * the Payload path.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi

import java.util.ArrayList

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class MessageStatusChanged() : MessagingBase() {

    override val structType = TYPE
    override val structName = "Socket\\Event\\Messaging__MessageStatusChanged"

    var carId: Int? = null
    /** Specifies time when message status has been changed */
    var changedAt: String? = null
    var conversationWithCarIds: List<Int>? = null
    /** Specifies which messages status has been changed */
    var messageIds: List<Int> = ArrayList()
    /** Specifies which status event changed to */
    var status: String? = null
    var userId: Int? = null

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t") val type: Int,
        val channelId: Int?,
        val conversationId: Int,
        val medium: String,
        val showAlert: Boolean,
        val carId: Int?,
        val changedAt: String?,
        val conversationWithCarIds: List<Int>?,
        val messageIds: List<Int>,
        val status: String?,
        val userId: Int?,
    ) {

    }

    companion object {

        /**
         * Numeric tag expected in the JSON "_t" field; inflate(json) throws for any other value,
         * e.g. "_t": 1349.
         */
        const val TYPE = 1348

    }

    override fun inflate(json: String) {
        // A new Moshi instance and adapter are built on every call, so nothing is cached between
        // events.
        val jsonAdapter = Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Payload::class.java)

        // fromJson yields null for a JSON literal null, so !! turns that into a
        // NullPointerException; malformed or incomplete JSON throws from the adapter itself.
        jsonAdapter.fromJson(json)!!.let { payload ->
            if (payload.type != TYPE)
                throw Exception("Unexpected type: ${payload.type}")

            inflate(payload)
        }
    }

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        // These first four fields are not declared in this class and are set on inherited members;
        // the six after them are this class's own.
        channelId = payload.channelId
        conversationId = payload.conversationId
        medium = payload.medium
        showAlert = payload.showAlert

        carId = payload.carId
        changedAt = payload.changedAt
        conversationWithCarIds = payload.conversationWithCarIds
        messageIds = payload.messageIds
        status = payload.status
        userId = payload.userId
    }

}
