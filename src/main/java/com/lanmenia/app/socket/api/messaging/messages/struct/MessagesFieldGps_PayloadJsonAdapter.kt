/*
 * Reads and writes MessagesFieldGps.Payload with Moshi. fromJson walks the object once and picks
 * each key by its index in options. It builds the Payload only after the object ends, so missing
 * required keys are caught at that point. toJson writes the keys in a fixed order through the same
 * three delegate adapters.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.global.struct.GPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * Messaging\Messages__FieldGps
 */
class MessagesFieldGps_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessagesFieldGps.Payload>() {

    /**
     * The index order here decides the when branches in fromJson: 0 is _t, 1 is address and 2 is
     * point.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "address", "point")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    private val payloadAdapter: JsonAdapter<GPoint.Payload> = moshi.adapter(GPoint.Payload::class.java, emptySet(), "point")

    override fun fromJson(reader: JsonReader): MessagesFieldGps.Payload {
        var type: Int? = null
        var address: String? = null
        var point: GPoint.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 means the key is not in options; the key and its value are
                    // skipped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for _t is an error at once, unlike address, which is allowed to
                // be null.
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
                // The inner layout of point is decided by the GPoint.Payload adapter; a null point
                // throws just as a null _t does.
                2 -> point = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null. For type and point this throws
        // missingProperty, while address simply stays null.
        return MessagesFieldGps.Payload(
            type = type ?: throw Util.missingProperty("type", "_t", reader),
            address = address,
            point = point ?: throw Util.missingProperty("point", "point", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessagesFieldGps.Payload?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("point")
        payloadAdapter.toJson(writer, value_.point)
        writer.endObject()
    }

    /**
     * 46 is only the starting buffer capacity; the result is
     * GeneratedJsonAdapter(MessagesFieldGps.Payload).
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("MessagesFieldGps.Payload")
        append(')')
    }
}
