/*
 * Holds the GPS field of a message: a point plus an address that may be null. It is filled either
 * from JSON or from a Payload that has already been parsed. The JSON path parses into Payload,
 * checks the _t tag against structType 1727, and then copies the values through inflate(payload),
 * the same step the Payload constructor uses.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.lanmenia.app.socket.api.global.struct.GPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass

/**
 * Messaging\Messages__FieldGps
 */
class MessagesFieldGps() : Struct() {
    override val structType: Int = 1727
    override val structName: String = "Messaging\\Messages__FieldGps"

    /**
     * Set only by inflate(payload); reading it before then throws.
     */
    lateinit var point: GPoint
    var address: String? = null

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
        // If the JSON is the literal null, payload is null and this throws before the type is
        // checked.
        payload!!::class.java
        when(payload.type) {
            // Any other _t value, such as 1729, is rejected, so a payload of another struct is
            // never copied in.
            structType -> inflate(payload)
            else -> throw Exception("Unexpected type: ${payload.type}")
        }
    }

    fun inflate (payload: Payload) {
        this.address = payload.address
        // The point is rebuilt as a GPoint from its own payload, not stored as the raw payload.
        this.point = GPoint(payload.point)
    }

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val address: String?,
        val point: GPoint.Payload,
    )
}
