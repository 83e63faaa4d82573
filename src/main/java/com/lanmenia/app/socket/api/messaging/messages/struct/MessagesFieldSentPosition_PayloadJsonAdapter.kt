/*
 * Reads and writes MessagesFieldSentPosition.Payload as a JSON object with the keys "_t",
 * "address" and "point". The constructor builds the field adapters once from the given Moshi, and
 * every call reuses them. fromJson collects values into nullable locals while it walks the object
 * and checks the required ones after the object ends. toJson writes the three keys in a fixed
 * order.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.global.struct.GPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused")
class MessagesFieldSentPosition_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessagesFieldSentPosition.Payload>() {
    /**
     * selectName returns these indices: 0 for "_t", 1 for "address", 2 for "point", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_t", "address", "point")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address")

    private val payloadAdapter: JsonAdapter<GPoint.Payload> =
            moshi.adapter(GPoint.Payload::class.java, emptySet(), "point")

    override fun fromJson(reader: JsonReader): MessagesFieldSentPosition.Payload {
        var type: Int? = null
        var address: String? = null
        var point: GPoint.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader)
                    // An explicit "_t": null is rejected here, while a missing "_t" is reported
                    // only after endObject.
                    type ?: throw Util.unexpectedNull("type", "_t", reader)
                }
                1 -> {
                    // An explicit null and an absent key both leave address null.
                    address = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    point = payloadAdapter.fromJson(reader)
                    point ?: throw Util.unexpectedNull("point", "point", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only at this point, so an object without "point" fails with
        // a missing-property error even if the other keys parsed.
        return MessagesFieldSentPosition.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                address = address,
                point = point ?: throw Util.missingProperty("point", "point", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: MessagesFieldSentPosition.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("address")
        // With Moshi's default serializeNulls off, a null address leaves the "address" key out of
        // the output.
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("point")
        payloadAdapter.toJson(writer, value_.point)
        writer.endObject()
    }


    /**
     * 55 is only the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(MessagesFieldSentPosition.Payload)".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("MessagesFieldSentPosition.Payload")
                .append(')')
    }

}
