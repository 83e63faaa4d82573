/*
 * Converts the JSON object of a message-deleted socket payload to and from MessageDeleted.Payload
 * using Moshi's streaming reader and writer. The constructor resolves one delegate adapter per
 * value kind from the supplied Moshi instance, and both directions route every field through those
 * shared delegates. fromJson collects each recognised key into a nullable local and checks the
 * required ones only after the object closes. toJson writes all seven keys in one fixed order.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class MessageDeleted_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDeleted.Payload>() {
    /**
     * The order of names fixes the index selectName returns, and the when branches in fromJson
     * depend on it: "_t" is 0 and "messageId" is 6. Reordering or inserting a name here means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId", "conversationId",
            "medium", "showAlert", "deletedAt", "messageId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * The boxed Int type lets a JSON null for channelId be read and written instead of rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "channelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "medium")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "showAlert")

    override fun fromJson(reader: JsonReader): MessageDeleted.Payload {
        // Each local starts null, so after the loop null means the key never appeared, or for
        // channelId also that it held null.
        var type: Int? = null
        var channelId: Int? = null
        var conversationId: Int? = null
        var medium: String? = null
        var showAlert: Boolean? = null
        var deletedAt: String? = null
        var messageId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails here at once, with the reader's path. A
                    // repeated key simply overwrites the earlier value.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
                }
                1 -> channelId = nullableIntAdapter.fromJson(reader)
                2 -> {
                    conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "conversationId", "conversationId", reader)
                }
                3 -> {
                    medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium",
                            "medium", reader)
                }
                4 -> {
                    showAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAlert",
                            "showAlert", reader)
                }
                5 -> {
                    deletedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deletedAt",
                            "deletedAt", reader)
                }
                6 -> {
                    messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                            "messageId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are consumed, so the next hasNext sees the
                    // following key. Keys outside the options list are ignored rather than
                    // rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"_t":5,"conversationId":9,"medium":"x","showAlert":true,"deletedAt":"t"} has
        // no messageId, so the elvis on messageId throws missingProperty naming it.
        return MessageDeleted.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                channelId = channelId,
                conversationId = conversationId ?: throw Util.missingProperty("conversationId",
                        "conversationId", reader),
                medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
                showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert", reader),
                deletedAt = deletedAt ?: throw Util.missingProperty("deletedAt", "deletedAt", reader),
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageDeleted.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("channelId")
        // A null channelId reaches the nullable delegate as JSON null. Whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.channelId)
        writer.name("conversationId")
        intAdapter.toJson(writer, value_.conversationId)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("showAlert")
        booleanAdapter.toJson(writer, value_.showAlert)
        writer.name("deletedAt")
        stringAdapter.toJson(writer, value_.deletedAt)
        writer.name("messageId")
        intAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageDeleted.Payload)"
    }
}
