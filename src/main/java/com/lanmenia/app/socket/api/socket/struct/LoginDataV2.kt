/*
 * Holds the hash, ts and uid of a JSON message whose "_t" is 1117. It is filled either by parsing
 * a string, which checks the type, or by copying a Payload, which does not.
 */
package com.lanmenia.app.socket.api.socket.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class LoginDataV2() : Struct() {
    override val structType: Int = 1117

    override val structName: String = "Socket__LoginData"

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

    fun inflate(p : Payload) {
        hash = p.hash

        ts = p.ts

        uid = p.uid
    }

    /**
     * Rebuilds a Payload from the current fields with structType as "_t". Reading it before hash
     * is set throws, since hash is lateinit.
     */
    val payload : Payload
        get() = Payload(structType,this.hash,this.ts,this.uid)

    lateinit var hash : String
    /**
     * ts and uid stay 0 until inflate runs.
     */
    var ts : Int = 0
    var uid : Int = 0

    @JsonClass(generateAdapter = true)
    data class Payload(
            @Json(name = "_t")
            val type: Int,
            val hash: String,
            val ts: Int,
            val uid: Int
    )
}
