/*
 * Models the channel-created socket event. The String constructor and inflate(json) parse a
 * Payload, reject it unless _t is 1357, and copy channelId and showAlert onto this object. The
 * Payload constructor copies the fields without checking _t.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class ChannelCreated: ChannelBase {

    companion object {
        const val TYPE = 1357
    }

    override val structType = TYPE
    override val structName = "Socket\\Event\\Messaging__ChannelCreated"

    override fun inflate(json: String) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The !! throws a NullPointerException when the text is the JSON literal null; absent or
        // null fields fail inside the adapter instead.
        val payload = moshi.adapter(Payload::class.java).fromJson(json)!!
        // A payload meant for another event, such as _t 1359, is rejected here before any property
        // is written.
        if(payload.type != structType) throw Exception("Unexpected type: ${payload.type}")
        inflate(payload)
    }

    constructor() : super()

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        channelId = payload.channelId
        showAlert = payload.showAlert
    }

    @JsonClass(generateAdapter = true)
    data class Payload(@Json(name="_t") val type: Int,
                       val channelId: Int,
                       val showAlert: Boolean)
}
