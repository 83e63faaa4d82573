/*
 * Reads and writes the JSON object of a new-message socket payload as MessageNew.Payload through
 * Moshi's streaming API. Four delegate adapters, one per value kind, are resolved once from the
 * Moshi passed in and reused for all nine keys. fromJson gathers values into nullable locals while
 * scanning keys in any order, then builds the Payload and throws for any required key that never
 * arrived. toJson emits every key in a fixed order.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class MessageNew_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MessageNew.Payload>() {
    /**
     * A name's position in this list is the number selectName returns, for example "carId" gives 5
     * and "senderUserId" gives 8, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId", "conversationId",
            "medium", "showAlert", "carId", "messageId", "senderId", "senderUserId")

    /**
     * This adapter is used for the required integers _t, conversationId, messageId and senderId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * One delegate serves channelId, carId and senderUserId, the three keys whose values may be
     * JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "channelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "medium")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "showAlert")

    override fun fromJson(reader: JsonReader): MessageNew.Payload {
        // Required keys whose locals are still null after the loop become missingProperty errors.
        // The three nullable ones pass through as null.
        var type: Int? = null
        var channelId: Int? = null
        var conversationId: Int? = null
        var medium: String? = null
        var showAlert: Boolean? = null
        var carId: Int? = null
        var messageId: Int? = null
        var senderId: Int? = null
        var senderUserId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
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
                // carId, like channelId and senderUserId, accepts null without error.
                5 -> carId = nullableIntAdapter.fromJson(reader)
                6 -> {
                    messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                            "messageId", reader)
                }
                7 -> {
                    // senderId uses the non-null adapter, so {"senderId":null} throws
                    // unexpectedNull naming both the property and the JSON key. senderUserId, read
                    // just after, does not.
                    senderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
                            "senderId", reader)
                }
                8 -> senderUserId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, name and value together, so extra fields in the
                    // object do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only "_t", conversationId, medium, showAlert, messageId and
        // senderId builds a Payload whose channelId, carId and senderUserId are all null.
        return MessageNew.Payload(
                type = type ?: throw Util.missingProperty("type", "_t", reader),
                channelId = channelId,
                conversationId = conversationId ?: throw Util.missingProperty("conversationId",
                        "conversationId", reader),
                medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
                showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert", reader),
                carId = carId,
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
                senderUserId = senderUserId
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageNew.Payload?) {
        // A null Payload is refused, and the message points to nullSafe for writing optional
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_t")
        intAdapter.toJson(writer, value_.type)
        writer.name("channelId")
        nullableIntAdapter.toJson(writer, value_.channelId)
        writer.name("conversationId")
        intAdapter.toJson(writer, value_.conversationId)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("showAlert")
        booleanAdapter.toJson(writer, value_.showAlert)
        writer.name("carId")
        // Null carId and senderUserId values go out as JSON null, and the writer's serializeNulls
        // setting decides whether their keys are kept.
        nullableIntAdapter.toJson(writer, value_.carId)
        writer.name("messageId")
        intAdapter.toJson(writer, value_.messageId)
        writer.name("senderId")
        intAdapter.toJson(writer, value_.senderId)
        writer.name("senderUserId")
        nullableIntAdapter.toJson(writer, value_.senderUserId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageNew.Payload)"
    }
}
