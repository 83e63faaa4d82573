/*
 * Builds a File from socket JSON. inflate(json) parses the text into Payload with Moshi's
 * reflective Kotlin adapter, checks its "_t" against structType and only then copies id, name and
 * url; the `!!` throws when the JSON is the literal null. The Payload constructor and
 * inflate(payload) copy the fields without the type check, and the fields stay null until an
 * inflate runs.
 */
package com.lanmenia.app.socket.api.global.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Json

/**
 * File struct (an attachment of a message); inflating from JSON rejects any payload whose "_t"
 * differs from structType.
 */
class File() : Struct() {
    override val structName: String = "G__File"
    override val structType: Int = 1210

    var id: Int? = null
    var name: String? = null
    var url: String? = null

    constructor(payload: Payload) : this() {
        inflate(payload)
    }

    override fun inflate(json: String) {
        val payload = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Payload::class.java).fromJson(json)!!
        if (payload.type != structType) {
            throw Exception("Unexpected type: ${payload.type}")
        }
        inflate(payload)
    }

    fun inflate(payload: Payload) {
        id = payload.id
        name = payload.name
        url = payload.url
    }

    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val id: Int?,
        val name: String?,
        val url: String?
    )
}
