/*
 * Reads and writes MessagesFieldSenderCarDriver.Payload with Moshi. fromJson scans the object's
 * keys once, matches each against options by index and skips unknown ones. It builds the Payload
 * only after the object closes. Both _t and title are required and must not be null.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * Messaging\Messages__FieldSenderCarDriver
 */
class MessagesFieldSenderCarDriver_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessagesFieldSenderCarDriver.Payload>() {

    /**
     * Index 0 is _t and 1 is title; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): MessagesFieldSenderCarDriver.Payload {
        var type: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, such as an extra id, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that is present but null throws unexpectedNull at once, naming both the
                // property and the JSON key.
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are caught here: for example {"_t":1729} throws missingProperty
        // for title.
        return MessagesFieldSenderCarDriver.Payload(
            type = type ?: throw Util.missingProperty("type", "_t", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessagesFieldSenderCarDriver.Payload?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes _t first and then title.
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 58 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("MessagesFieldSenderCarDriver.Payload")
        append(')')
    }
}
