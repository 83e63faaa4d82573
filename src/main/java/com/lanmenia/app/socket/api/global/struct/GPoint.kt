/*
 * Holds a latitude/longitude pair filled from JSON tagged with type 1028. The string path parses
 * the JSON into Payload with Moshi, rejects any other "_t" value, then copies lat and lng. The
 * Payload path copies the same two values with no type check.
 */
package com.lanmenia.app.socket.api.global.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class GPoint : Struct {
    override val structName: String = "G__Point"
    override val structType: Int = 1028
    
    var lat: Double = 0.0
    var lng: Double = 0.0



    override fun inflate(json: String) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        // A JSON null literal makes fromJson return null, so this throws before the type check
        // runs.
        val response = moshi.adapter(Payload::class.java).fromJson(json)!!
        if (response.type != structType) {
            throw Exception("Unexpected type: ${response.type}")
        }
        inflate(response)
    }


    constructor(): super() {}

    constructor(payload: Payload): this() {
        inflate(payload)
    }

    constructor(json: String): this() {
        inflate(json)
    }


    fun inflate(payload: Payload) {
        this.lat = payload.lat
        this.lng = payload.lng
    }


    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val lat: Double,
        val lng: Double
    ) {}


}
