/*
 * Builds a list of MessagesItem objects plus hasPrev and hasNext flags from a JSON object.
 * inflate(json) parses the text into a Payload and rejects any "_t" other than 1738. It then
 * passes the Payload to inflate(payload), which copies both flags and wraps each item payload in a
 * MessagesItem.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MessagesGetArrayRe: Struct {
    override val structType: Int = 1738
    override val structName: String = "Messaging\\Messages__GetArrayRe"

    lateinit var items: List<MessagesItem>
    /**
     * Stays false until an inflate call sets it from the payload.
     */
    var hasPrev: Boolean = false
    var hasNext: Boolean = false

    override fun inflate(json: String) {
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(Payload::class.java)
        val payload = adapter.fromJson(json)
        // Throws when the JSON text is the literal null.
        payload as Payload
        if (payload.type != structType) {
            throw Exception("Unexpected type: ${payload.type}")
        }
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        hasNext = payload.hasNext
        hasPrev = payload.hasPrev
        // Assigned last, so if a MessagesItem constructor throws, hasNext and hasPrev already hold
        // the new values while items keeps its earlier value or stays unset.
        items = payload.items.map { payloadItem: MessagesItem.Payload ->
            return@map MessagesItem(payloadItem)
        }
    }

    constructor() : super()

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    @JsonClass(generateAdapter = true)
    data class Payload(@Json(name = "_t") val type: Int, val hasNext: Boolean, val hasPrev: Boolean, val items: List<MessagesItem.Payload>)
}
