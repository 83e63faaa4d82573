/*
 * Converts MessagesItem.Payload to and from a JSON object, using one Moshi sub-adapter per field
 * type, each built once from the supplied Moshi. fromJson walks the object key by key and matches
 * each name against a fixed options table. The table index picks the branch, and the value goes
 * into a local nullable variable. Only after the object closes does it check that the seven
 * required fields arrived. toJson writes all twelve keys in the same fixed order, handing each
 * value to its sub-adapter.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.global.struct.File
import com.lanmenia.app.socket.api.members.struct.MembersItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class MessagesItem_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesItem.Payload>() {
	/**
	 * The positions here are the numbers matched by fromJson's when branches, so inserting or
	 * reordering a name shifts every later branch; the JSON key "_t" maps to the Kotlin property
	 * type.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("_t", "id", "createdAt",
		"sender", "text", "status", "isDeleted", "attachments", "gps", "senderCarDriver",
		"senderDriverCar", "sentPosition")

	/**
	 * The last argument only names the property in Moshi's error messages; this one Int adapter
	 * serves both type and id, as the String adapter serves createdAt, text and status.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
		emptySet(), "type")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
		emptySet(), "createdAt")

	private val payloadAdapter: JsonAdapter<MembersItem.Payload> = moshi.adapter(MembersItem.Payload::class.java,
		emptySet(), "sender")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
		emptySet(), "isDeleted")

	/**
	 * The underscores in the next adapter names only keep them distinct; results from these five
	 * adapters are stored without a null check, so their fields may be null.
	 */
	private val nullableListOfPayloadAdapter: JsonAdapter<List<File.Payload>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, File.Payload::class.java),
		emptySet(), "attachments")

	private val nullableListOfPayloadAdapter_: JsonAdapter<List<MessagesFieldGps.Payload>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java,
		MessagesFieldGps.Payload::class.java), emptySet(), "gps")

	private val nullablePayloadAdapter: JsonAdapter<MessagesFieldSenderCarDriver.Payload?> =
		moshi.adapter(MessagesFieldSenderCarDriver.Payload::class.java, emptySet(),
		"senderCarDriver")

	private val nullablePayloadAdapter_: JsonAdapter<MessagesFieldSenderDriverCar.Payload?> =
		moshi.adapter(MessagesFieldSenderDriverCar.Payload::class.java, emptySet(),
		"senderDriverCar")

	private val nullablePayloadAdapter__: JsonAdapter<MessagesFieldSentPosition.Payload?> =
		moshi.adapter(MessagesFieldSentPosition.Payload::class.java, emptySet(),
		"sentPosition")

	/**
	 * A key repeated in the input overwrites the earlier value, since each branch simply reassigns
	 * its local.
	 */
	override fun fromJson(reader: JsonReader): MessagesItem.Payload {
		var type: Int? = null
		var id: Int? = null
		var createdAt: String? = null
		var sender: MembersItem.Payload? = null
		var text: String? = null
		var status: String? = null
		var isDeleted: Boolean? = null
		var attachments: List<File.Payload>? = null
		var gps: List<MessagesFieldGps.Payload>? = null
		var senderCarDriver: MessagesFieldSenderCarDriver.Payload? = null
		var senderDriverCar: MessagesFieldSenderDriverCar.Payload? = null
		var sentPosition: MessagesFieldSentPosition.Payload? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null on a required field fails at once, naming the property and
				// the key, e.g. {"_t": null} reports type and _t.
				0 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type",
						"_t", reader)
				1 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
						reader)
				2 -> createdAt = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("createdAt", "createdAt", reader)
				3 -> sender = payloadAdapter.fromJson(reader) ?:
						throw unexpectedNull("sender", "sender", reader)
				4 -> text = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("text", "text", reader)
				5 -> status = stringAdapter.fromJson(reader) ?:
						throw unexpectedNull("status", "status", reader)
				6 -> isDeleted = booleanAdapter.fromJson(reader) ?:
						throw unexpectedNull("isDeleted", "isDeleted", reader)
				// For the optional fields, a JSON null and an absent key both end up as null.
				7 -> attachments = nullableListOfPayloadAdapter.fromJson(reader)
				8 -> gps = nullableListOfPayloadAdapter_.fromJson(reader)
				9 -> senderCarDriver = nullablePayloadAdapter.fromJson(reader)
				10 -> senderDriverCar = nullablePayloadAdapter_.fromJson(reader)
				11 -> sentPosition = nullablePayloadAdapter__.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Both the name and its value must be consumed so the reader lands on the next
					// key; extra fields are ignored, not rejected.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absent required keys are caught only here, after endObject, so an object lacking id
		// throws missingProperty even though every other field parsed.
		return MessagesItem.Payload(
			type = type ?: throw missingProperty("type", "_t", reader),
			id = id ?: throw missingProperty("id", "id", reader),
			createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
			sender = sender ?: throw missingProperty("sender", "sender", reader),
			text = text ?: throw missingProperty("text", "text", reader),
			status = status ?: throw missingProperty("status", "status", reader),
			isDeleted = isDeleted ?: throw missingProperty("isDeleted", "isDeleted", reader),
			attachments = attachments,
			gps = gps,
			senderCarDriver = senderCarDriver,
			senderDriverCar = senderDriverCar,
			sentPosition = sentPosition
		)
	}

	override fun toJson(writer: JsonWriter, value_: MessagesItem.Payload?) {
		if (value_ == null) {
			// The adapter rejects a null payload itself; callers that need null output must use
			// the nullSafe wrapper.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("_t")
		intAdapter.toJson(writer, value_.type)
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("createdAt")
		stringAdapter.toJson(writer, value_.createdAt)
		writer.name("sender")
		payloadAdapter.toJson(writer, value_.sender)
		writer.name("text")
		stringAdapter.toJson(writer, value_.text)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.name("isDeleted")
		booleanAdapter.toJson(writer, value_.isDeleted)
		// Nullable fields always get a key; the writer's serializeNulls setting decides whether a
		// null value and its name appear.
		writer.name("attachments")
		nullableListOfPayloadAdapter.toJson(writer, value_.attachments)
		writer.name("gps")
		nullableListOfPayloadAdapter_.toJson(writer, value_.gps)
		writer.name("senderCarDriver")
		nullablePayloadAdapter.toJson(writer, value_.senderCarDriver)
		writer.name("senderDriverCar")
		nullablePayloadAdapter_.toJson(writer, value_.senderDriverCar)
		writer.name("sentPosition")
		nullablePayloadAdapter__.toJson(writer, value_.sentPosition)
		writer.endObject()
	}

	/**
	 * 42 is exactly the length of the resulting text, so the builder never has to grow.
	 */
	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("MessagesItem.Payload").append(')')
        }
}
