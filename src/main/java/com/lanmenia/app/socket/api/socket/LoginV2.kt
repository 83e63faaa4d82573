/*
 * Serializes a login request for the socket. Each getPayload call wraps the callback id, request
 * type 1118, the payload taken from the LoginDataV2 it was built with, and a constant mobile flag
 * into one JSON object. parseResponse hands the raw reply string to LoginReV2.
 */
package com.lanmenia.app.socket.api.socket

import com.lanmenia.app.socket.api.base.SocketRequest
import com.lanmenia.app.socket.api.socket.struct.LoginDataV2
import com.lanmenia.app.socket.api.socket.struct.LoginReV2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class LoginV2(private val data: LoginDataV2) : SocketRequest<LoginReV2>() {

    companion object {
        private const val VALUE_IS_MOBILE = true
    }

    override val name: String get() = "Socket__Login"

    /**
     * A new Moshi instance and adapter are built on every call, so nothing is cached between
     * payloads.
     */
    override fun getPayload(callbackId: Int): String {
        val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Payload::class.java)
        return adapter.toJson(
                Payload(callbackId, type, data.payload, VALUE_IS_MOBILE)
        )
    }

    @JsonClass(generateAdapter = true)
    data class Payload (
            @Json(name = "_")
            val callbackId: Int,
            @Json(name = "_t")
            val type: Int,
            val data: LoginDataV2.Payload,
            val mobile: Boolean // Use true for mobile
    )

    override val type: Int get() = 1118

    override fun parseResponse(json: String): LoginReV2 {
        return LoginReV2(json)
    }

}
