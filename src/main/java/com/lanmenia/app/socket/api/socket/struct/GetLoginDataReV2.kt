/*
 * Turns a JSON message whose "_t" equals 1154 into an object holding a LoginDataV2 and the "ws"
 * string. The string constructor parses with Moshi and checks "_t". The Payload constructor copies
 * the fields without any check, and the nested data is copied without checking its own "_t".
 */
package com.lanmenia.app.socket.api.socket.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class GetLoginDataReV2() : Struct() {
    override val structType: Int = 1154

    override val structName: String = "Socket__GetLoginDataRe"

    lateinit var data : LoginDataV2

    lateinit var ws : String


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
        // A literal JSON null parses to null, so the !! throws here. Any other "_t" is rejected
        // before a field is set, which leaves data and ws uninitialized.
        if ( p!!.type != structType )
            throw Exception("Unexpected type: ${p.type}")
        inflate(p)
    }

    fun inflate(p : Payload) {
        data = LoginDataV2(p.data)


        ws = p.ws

    }

    @JsonClass(generateAdapter = true)
    data class Payload(
            @Json(name = "_t")
            val type: Int,
            val data : LoginDataV2.Payload,
            val ws : String
    )
}
