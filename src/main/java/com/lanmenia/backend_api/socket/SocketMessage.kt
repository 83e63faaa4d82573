/*
 * Wraps a raw socket frame, yields its text after an 8-byte header, and parses JSON into Response
 * through Moshi with ForceToStringJsonAdapter and reflective Kotlin adapters. Equality and hashing
 * use the frame's byte content.
 */
package com.lanmenia.backend_api.socket

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.lanmenia.backend_api.socket.utils.ForceToStringJsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okio.ByteString

class SocketMessage(private val bytes: ByteString) {

    // Skips the 8-byte header and decodes the rest as UTF-8 text.
    fun payloadText(): String {
        val bytes = bytes.toByteArray()
        // Frames shorter than 8 bytes give an empty range, so the payload is an empty string.
        val data = bytes.slice(8 until bytes.size).toByteArray()
        return String(data, Charsets.UTF_8)
    }

    /**
     * Builds a new Moshi on every call; a missing "_" key leaves callbackId at -1.
     */
    fun fromJson(json: String): Response? {
        val moshi = Moshi.Builder()
            .add(ForceToStringJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

        return moshi.adapter(Response::class.java)
            .fromJson(json)
    }

    companion object

    @JsonClass(generateAdapter = true)
    data class Response(

        @Json(name = "_")
        val callbackId: Int = -1,
        val data: String? = null,
        val event: String? = null
    )

    override fun equals(other: Any?): Boolean {
        //check for reference equality.
        if (this === other) return true

        //type check and cast
        if (other is SocketMessage) {
            // ByteString compares content, so equal bytes mean equal messages, matching hashCode
            // below.
            return this.bytes == other.bytes

        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    override fun toString(): String {
        return "SocketMessage(bytes=$bytes)"
    }
}
