/*
 * Holds the title of a message's sender driver car field, filled from JSON or from a Payload that
 * has already been parsed. The JSON path parses into Payload and requires its _t tag to equal
 * structType 1730. It then hands off to inflate(payload), the same copy step the Payload
 * constructor runs.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass

/**
 * Messaging\Messages__FieldSenderDriverCar
 */
class MessagesFieldSenderDriverCar() : Struct() {
    override val structType: Int = 1730
    override val structName: String = "Messaging\\Messages__FieldSenderDriverCar"

    /**
     * Set only by inflate(payload); reading it earlier throws.
     */
    lateinit var title: String

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    override fun inflate(json: String) {
        val adapter: JsonAdapter<Payload> = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build().adapter(Payload::class.java)

        val payload: Payload? = adapter.fromJson(json)
        // If the JSON is the literal null, payload is null and this throws before the type check.
        payload!!::class.java
        when(payload.type) {
            // A _t of, for example, 1729 belongs to the car driver struct and falls into the
            // throwing branch.
            structType -> inflate(payload)
            else -> throw Exception("Unexpected type: ${payload.type}")
        }
    }

    fun inflate (payload: Payload) {
        this.title = payload.title
    }

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val title: String,
    )
}
