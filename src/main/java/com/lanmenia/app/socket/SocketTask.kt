/*
 * Encodes an operation code and an optional text payload into one binary socket frame; the second
 * constructor builds that payload from a SocketRequest and a callback id.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.socket.api.base.SocketRequest
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import okio.ByteString

data class SocketTask constructor(private val op: Int, private val data: String? = null) {

    constructor(op: Int, callbackId: Int, request: SocketRequest<*>) : this(
            op,
            requestToString(callbackId, request))

    companion object {
        const val OP_PING = 0
        const val OP_COMMON = 1
        const val CONTENT_AND_COMMAND_LENGTH = 8

        private fun requestToString(callbackId: Int, request: SocketRequest<*>): String {
            return request.getPayload(callbackId)
        }
    }

    /**
     * The frame is 8 header bytes plus the UTF-8 payload, little-endian: total length, op as a
     * short, a zero short, then the bytes, so "abc" gives 11 bytes that begin with length 11.
     */
    private fun toByteArray(): ByteArray = (data?.run { toByteArray(Charsets.UTF_8) } ?: ByteArray(0)).let { bytes ->
        ByteArray(bytes.size + CONTENT_AND_COMMAND_LENGTH).also { array ->
            ByteBuffer.allocate(array.size).apply {
                order(ByteOrder.LITTLE_ENDIAN)
                putInt(array.size)
                putShort(op.toShort())
                putShort(0) // command
                if(bytes.isNotEmpty()) {
                    put(bytes)
                }
            }.apply { (this as Buffer).flip() }.apply { get(array) }
        }
    }

    /**
     * Null data yields a header-only frame of 8 bytes whose length field is 8.
     */
    fun toByteString(): ByteString {
       return ByteString.of(*toByteArray())
    }

}
