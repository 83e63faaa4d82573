/*
 * Turns a JSON object into a struct holding a GPoint and an optional address string. inflate(json)
 * parses the text into a Payload and checks that its "_t" value equals structType. It then passes
 * the Payload to inflate(payload), which copies the fields; each constructor ends in one of these
 * two paths.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.lanmenia.app.socket.api.global.struct.GPoint
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MessagesFieldSentPosition: Struct {
    override val structType: Int = 1728
    override val structName: String = "Messaging\\Messages__FieldSentPosition"

    /**
     * Because this is lateinit, reading it after the no-argument constructor and before any
     * inflate call throws UninitializedPropertyAccessException.
     */
    lateinit var point: GPoint
    var address: String? = null

    override fun inflate(json: String) {
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(Payload::class.java)
        val payload = adapter.fromJson(json)
        // The cast fails when the input is the JSON literal null, since fromJson then returns
        // null.
        payload as Payload
        // For example, "_t": 1747 throws "Unexpected type: 1747" here, because only 1728 is
        // accepted.
        if (payload.type != structType) {
            throw Exception("Unexpected type: ${payload.type}")
        }
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        address = payload.address
        point = GPoint(payload.point)
    }

    constructor() : super()

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    @JsonClass(generateAdapter = true)
    data class Payload(@Json(name = "_t") val type: Int, val address: String?, val point: GPoint.Payload)
}
