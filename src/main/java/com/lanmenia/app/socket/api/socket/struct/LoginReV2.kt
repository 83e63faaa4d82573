/*
 * Reads the "ok" flag from a JSON message whose "_t" is 1119. Only the string path checks "_t",
 * and ok stays false until a payload is applied.
 */
package com.lanmenia.app.socket.api.socket.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class LoginReV2() : Struct() {
    override val structType: Int = 1119

    override val structName: String = "Socket__LoginRe"

    constructor(json: String) : this() {
        inflate(json)
    }

    constructor(p: Payload) : this() {
        inflate(p)
    }

    override fun inflate(json : String) {
        var moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        var adapter = moshi.adapter(Payload::class.java)

        val p = adapter.fromJson(json)
        if ( p!!.type != structType )
            throw Exception("Unexpected type: ${p.type}")
        inflate(p)
    }

    /**
     * Private here, unlike in the other structs, so outside code reaches it only through the
     * Payload constructor.
     */
    private fun inflate(p : Payload) {
        ok = p.ok

    }

    var ok : Boolean = false


    @JsonClass(generateAdapter = true)
    data class Payload(
            @Json(name = "_t")
            val type: Int,
            val ok: Boolean
    )
}
