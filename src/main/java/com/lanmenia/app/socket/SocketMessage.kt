/*
 * Wraps a raw binary socket frame. content skips an 8-byte prefix and decodes the remainder as
 * text. convertToResponse parses that text into Response, where the JSON key "_" becomes
 * callbackId, which defaults to VALUE_NO_CALLBACK_ID when absent.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.socket.utils.ForceToStringJsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okio.ByteString
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

data class SocketMessage(val bytes: ByteString) {
    companion object {
        const val VALUE_NO_CALLBACK_ID = -1
    }

    //The content follows the first 8 bytes of the message
    val content: String get() = bytes.toByteArray().let {
        // For a 12-byte frame this keeps bytes 8 through 11. A frame of 8 or fewer bytes gives an
        // empty range and an empty string.
        String(
            it.slice(8..it.size - 1)
                .toByteArray()
        )
    }


    @Throws(IOException::class)
    fun convertToResponse(json: String): Response? {
        // A new Moshi instance is built on every call.
        return Moshi.Builder()
            .add(ForceToStringJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Response::class.java)
            .fromJson(json)
    }

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "_")
        val callbackId: Int = VALUE_NO_CALLBACK_ID,
        val data: String? = null,
        val event: String? = null
    )
}
