/*
 * Reads and writes MessagesGetArrayChangedRe.Payload as a JSON object with "_t" and "items". The
 * constructor builds an int adapter and a List<MessagesItem.Payload> adapter from the given Moshi.
 * fromJson gathers both values while it scans the keys and throws if either is null or absent.
 * toJson writes both values back in the same order.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

@Suppress("RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused")
class MessagesGetArrayChangedRe_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessagesGetArrayChangedRe.Payload>() {
    /**
     * selectName returns 0 for "_t", 1 for "items", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    private val listOfPayloadAdapter:
            JsonAdapter<List<MessagesItem.Payload>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MessagesItem.Payload::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): MessagesGetArrayChangedRe.Payload {
        var type: Int? = null
        var items: List<MessagesItem.Payload>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "_t", reader)
                }
                1 -> {
                    items = listOfPayloadAdapter.fromJson(reader)
                    // "items": null is rejected, while "items": [] passes and gives an empty list.
                    items ?: throw Util.unexpectedNull("items", "items", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "_t" or "items" is reported here, after the whole object has been read.
        return MessagesGetArrayChangedRe.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: MessagesGetArrayChangedRe.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("items")
        // Elements are written through the same list adapter that reads them.
        listOfPayloadAdapter.toJson(writer, value_.items)
        writer.endObject()
    }


    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("MessagesGetArrayChangedRe.Payload")
                .append(')')
    }

}
