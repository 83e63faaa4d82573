/*
 * Reads and writes LoginReV2.Payload as a JSON object with the keys "_t" and "ok", using Moshi's
 * Int and Boolean adapters for the values. fromJson gathers both keys in any order before building
 * the Payload. toJson emits "_t" and then "ok".
 */
package com.lanmenia.app.socket.api.socket.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginReV2_PayloadJsonAdapter(moshi: Moshi): JsonAdapter<LoginReV2.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "ok")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "ok")

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 characters of prefix, 17 of class name and 1
        // parenthesis.
        val sb: StringBuilder = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("LoginReV2.Payload").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LoginReV2.Payload {
        reader.beginObject()
        var type: Int? = null
        var ok: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
                // "ok" must be a JSON boolean. An explicit null throws here, naming both the
                // property and the JSON key.
                1 -> ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ok":true} on its own reaches this point and fails on the missing "_t".
        return LoginReV2.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                ok = ok ?: throw Util.missingProperty("ok", "ok", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LoginReV2.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)
        writer.endObject()
    }
}
