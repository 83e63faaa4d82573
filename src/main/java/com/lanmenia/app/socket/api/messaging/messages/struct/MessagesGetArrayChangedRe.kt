/*
 * Builds a list of MessagesItem objects from a JSON object that carries "_t" and "items".
 * inflate(json) parses the text into a Payload and rejects any "_t" other than structType 1747.
 * inflate(payload) then wraps each item payload in a MessagesItem and keeps the order of the
 * array.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MessagesGetArrayChangedRe: Struct {
    override val structType: Int = 1747
    override val structName: String = "Messaging\\Messages__GetArrayChangedRe"

    /**
     * Replaced whole on each inflate and unset until the first one, so reading it earlier throws.
     */
    lateinit var items: List<MessagesItem>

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
        // An empty "items" array gives an empty list, not an error.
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
    data class Payload(@Json(name = "_t") val type: Int, val items: List<MessagesItem.Payload>)
}
