/*
 * Holds one message from a response: JSON text is parsed into Payload, the "_t" tag is checked
 * against structType, and payload.item is wrapped in a MessagesItem. Both constructors that take
 * arguments fill item. After the no-argument constructor, item stays unset until inflate runs, and
 * reading it before then throws.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class MessagesGetRe() : Struct() {

    override val structType = 1749
    override val structName = "Messaging\\Messages__GetRe"

    /**
     * Единственное сообщение
     */
    lateinit var item: MessagesItem

    override fun inflate(json: String) {
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(Payload::class.java)

        // The !! throws if the JSON text is the literal null.
        val payload: Payload = adapter.fromJson(json)!!
        // A payload whose "_t" is 1748 throws "Unexpected type: 1748" before item is touched.
        if (payload.type != structType)
            throw Exception("Unexpected type: ${payload.type}")

        inflate(payload)
    }

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        // Each call replaces the previous item.
        item = MessagesItem(payload.item)
    }

    @JsonClass(generateAdapter = true)
    data class Payload(

        @Json(name = "_t")
        val type: Int,
        val item: MessagesItem.Payload

    )
}
