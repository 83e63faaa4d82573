/*
 * Reads and writes GetLoginDataReV2.Payload as a JSON object with the keys "_t", "data" and "ws".
 * fromJson collects each key into a nullable local and builds the Payload only once the object is
 * closed. The nested object goes through whatever adapter Moshi supplies for LoginDataV2.Payload.
 * toJson writes the three keys in that fixed order.
 */
package com.lanmenia.app.socket.api.socket.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLoginDataReV2_PayloadJsonAdapter(moshi: Moshi): JsonAdapter<GetLoginDataReV2.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "data", "ws")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "type")

    private val payloadAdapter: JsonAdapter<LoginDataV2.Payload> = moshi.adapter(LoginDataV2.Payload::class.java, emptySet(),
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ws")

    override fun toString(): String {
        // Capacity 46 is the exact result length: 21 characters of prefix, 24 of class name and 1
        // closing parenthesis.
        val sb: StringBuilder = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("GetLoginDataReV2.Payload").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GetLoginDataReV2.Payload {
        reader.beginObject()
        var type: Int? = null
        var data_: LoginDataV2.Payload? = null
        var ws: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. A repeated key
            // overwrites the earlier value, and an explicit null fails at once.
            when (reader.selectName(options)) {
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
                1 -> data_ = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> ws = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ws", "ws", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after the whole object has been read, naming the
        // first absent one in declaration order.
        return GetLoginDataReV2.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                ws = ws ?: throw Util.missingProperty("ws", "ws", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetLoginDataReV2.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("data")
        payloadAdapter.toJson(writer, value_.data)
        writer.name("ws")
        stringAdapter.toJson(writer, value_.ws)
        writer.endObject()
    }
}
