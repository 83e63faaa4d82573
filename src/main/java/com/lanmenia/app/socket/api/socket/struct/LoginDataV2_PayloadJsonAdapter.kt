/*
 * Reads and writes LoginDataV2.Payload as a JSON object with the keys "_t", "hash", "ts" and
 * "uid". One Int adapter serves "_t", "ts" and "uid", and one String adapter serves "hash".
 * fromJson fills nullable locals key by key and constructs the Payload after endObject. toJson
 * writes the four keys in that order.
 */
package com.lanmenia.app.socket.api.socket.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginDataV2_PayloadJsonAdapter(moshi: Moshi): JsonAdapter<LoginDataV2.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "hash", "ts", "uid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hash")

    override fun toString(): String {
        // Capacity 41 matches the result exactly: 21 characters of prefix, 19 of class name and 1
        // closing parenthesis.
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("LoginDataV2.Payload").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LoginDataV2.Payload {
        reader.beginObject()
        var type: Int? = null
        var hash: String? = null
        var ts: Int? = null
        var uid: Int? = null
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order in options. Unknown keys return -1 and are skipped
            // along with their values, so extra fields in the message are ignored.
            when (reader.selectName(options)) {
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
                1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                2 -> ts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
                3 -> uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking, say, "ts" passes the loop but throws here. A "ts" that is present but
        // null has already thrown inside the loop instead.
        return LoginDataV2.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
                ts = ts ?: throw Util.missingProperty("ts", "ts", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LoginDataV2.Payload?) {
        // A null Payload is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("ts")
        intAdapter.toJson(writer, value_.ts)
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }
}
