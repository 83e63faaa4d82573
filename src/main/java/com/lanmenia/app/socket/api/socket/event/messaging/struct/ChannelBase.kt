/*
 * Base for channel socket events. It holds a channelId (VALUE_NO_ID, -1, until inflated) and a
 * showAlert flag. inflate(json) parses a three-field Payload with Moshi, requires its "_t" to
 * equal structType, and copies the values in. Because structType is open, a subclass that
 * overrides it, as ChannelArchived does with 1361, changes which tag this check accepts.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.lanmenia.app.socket.api.socket.event.struct.EventBase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

abstract class ChannelBase() : EventBase() {
    companion object {
        /**
         * Sentinel for "no channel yet"; stays in channelId until an inflate call replaces it.
         */
        const val VALUE_NO_ID = -1
    }

    /**
     * 1356 applies only to subclasses that keep this value.
     */
    override val structType: Int get() {
        return 1356
    }

    override val structName: String get() {
        return "Socket\\Event\\Messaging__ChannelBase"
    }

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val channelId: Int,
        val showAlert: Boolean
    )


    var showAlert: Boolean = false
    var channelId: Int = VALUE_NO_ID

    /**
     * The class is abstract, so these constructors run only when a subclass delegates to them.
     */
    constructor(json: String): this() {
        this.inflate(json)
    }

    constructor(payload: Payload): this() {
        this.inflate(payload)
    }

    /**
     * A JSON null body makes the !! throw, and a mismatched "_t" throws an Exception naming the
     * received type.
     */
    override fun inflate(json: String) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val payload = moshi.adapter(Payload::class.java).fromJson(json)!!

        if (payload.type != structType) {
            throw Exception("Unexpected type: ${payload.type}")
        }
        this.inflate(payload)
        return
    }

    /**
     * Copies only the two base fields; subclass fields such as isArchived are left as they are.
     */
    fun inflate(payload: Payload) {
        channelId = payload.channelId
        showAlert = payload.showAlert
    }
}
