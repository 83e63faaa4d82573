/*
 * Reads and writes SendRe.Payload as a JSON object with the keys "_t" and "item", skipping any
 * other key. "_t" is required and may not be null. "item" is optional and is handled by the
 * MessagesItem.Payload adapter obtained from the supplied Moshi.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter

class SendRe_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SendRe.Payload>() {
	private val options: JsonReader.Options = JsonReader.Options.of("_t", "item")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
		emptySet(), "type")

	private val nullablePayloadAdapter: JsonAdapter<MessagesItem.Payload?> =
		moshi.adapter(MessagesItem.Payload::class.java, emptySet(), "item")

	override fun fromJson(reader: JsonReader): SendRe.Payload {
		var type: Int? = null
		var item: MessagesItem.Payload? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null "_t" fails here at once; a missing one fails only when the payload is
				// built, after the object is closed.
				0 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type",
						"_t", reader)
				1 -> item = nullablePayloadAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return SendRe.Payload(
			type = type ?: throw missingProperty("type", "_t", reader),
			item = item
		)
	}

	override fun toJson(writer: JsonWriter, value_: SendRe.Payload?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("_t")
		intAdapter.toJson(writer, value_.type)
		writer.name("item")
		// A null item still gets its key; the writer's serializeNulls setting decides whether it
		// is written.
		nullablePayloadAdapter.toJson(writer, value_.item)
		writer.endObject()
	}

	/**
	 * 36 is exactly the length of the produced text.
	 */
	override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter(").append("SendRe.Payload").append(')') }
}
