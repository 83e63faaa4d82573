/*
 * Models the event that reports a channel's archived flag, adding isArchived to the channelId and
 * showAlert kept by ChannelBase. JSON is parsed with Moshi into Payload, its "_t" tag is checked
 * against TYPE (1361), and the values are copied into the inherited fields. Payload can also be
 * passed in directly.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ChannelArchived() : ChannelBase() {
    companion object {
        const val TYPE: Int         = 1361
    }

    /**
     * Overrides ChannelBase's 1356, so the type check in inflate(json) expects 1361 for this
     * class.
     */
    override val structType: Int get() {
        return TYPE
    }
    override val structName: String get() {
        return "Socket\\Event\\Messaging__ChannelArchived"
    }

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val channelId: Int,
        val showAlert: Boolean,
        val isArchived: Boolean
    )

    /**
     * Stays false until an inflate call copies the payload's value.
     */
    var isArchived = false

    constructor(json: String): this() {
        this.inflate(json)
    }

    constructor(payload: Payload): this() {
        this.inflate(payload)
    }

    /**
     * A new Moshi instance is built on every call. A literal JSON null makes fromJson return null,
     * and the !! then throws. A payload tagged 1356 (ChannelBase) is rejected here even though its
     * other fields would parse.
     */
    override fun inflate(json: String) {
        var moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val payload = moshi.adapter(Payload::class.java).fromJson(json)!!
        if (payload.type != structType) {
            throw Exception("Unexpected type: ${payload.type}")
        }
        this.inflate(payload)
        return
    }

    /**
     * Overloads rather than overrides the base inflate(ChannelBase.Payload), because the payload
     * types differ, and sets all three fields itself.
     */
    fun inflate(payload: Payload) {
        channelId = payload.channelId
        showAlert = payload.showAlert
        isArchived = payload.isArchived
    }
}
