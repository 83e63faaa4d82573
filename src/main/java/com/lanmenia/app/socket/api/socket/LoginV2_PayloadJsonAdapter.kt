/*
 * Converts LoginV2.Payload to and from JSON with Moshi's streaming reader and writer. It maps
 * callbackId to "_" and type to "_t", while data and mobile keep their own names. One Int adapter
 * serves both numeric fields, next to adapters for the nested login payload and the Boolean.
 * Reading collects each field into a nullable local and builds the payload only after the whole
 * object is consumed, so key order in the input does not matter.
 */
package com.lanmenia.app.socket.api.socket

import com.lanmenia.app.socket.api.socket.struct.LoginDataV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class LoginV2_PayloadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoginV2.Payload>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is "_", 1 is "_t", 2 is
     * "data" and 3 is "mobile".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_", "_t", "data", "mobile")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            setOf(), "callbackId")

    private val payloadAdapter: JsonAdapter<LoginDataV2.Payload> =
            moshi.adapter(LoginDataV2.Payload::class.java, setOf(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            setOf(), "mobile")

    override fun fromJson(reader: JsonReader): LoginV2.Payload {
        reader.beginObject()
        var _callbackId: Int? = null
        var _type: Int? = null
        var _data: LoginDataV2.Payload? = null
        var _mobile: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value fails at once, and a later
                // duplicate key overwrites the earlier value.
                0 -> _callbackId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("callbackId", "_", reader)
                1 -> _type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "_t", reader)
                2 -> _data = payloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                3 -> _mobile = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
            }
        }
        reader.endObject()
        // A key missing from the object throws here, so for example {"_":3} fails on "_t" because
        // callbackId is set but type is still null.
        return LoginV2.Payload(
                callbackId = _callbackId
                        ?: throw Util.missingProperty("callbackId", "_", reader),
                type = _type
                        ?: throw Util.missingProperty("type", "_t", reader),
                data = _data
                        ?: throw Util.missingProperty("data_", "data", reader),
                mobile = _mobile
                        ?: throw Util.missingProperty("mobile", "mobile", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginV2.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, giving for example
        // {"_":5,"_t":1118,"data":{...},"mobile":true}.
        writer.beginObject()
        writer.name("_")
        intAdapter.toJson(writer, value_.callbackId)
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("data")
        payloadAdapter.toJson(writer, value_.data)
        writer.name("mobile")
        booleanAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LoginV2.Payload").append(')')
    }
}
