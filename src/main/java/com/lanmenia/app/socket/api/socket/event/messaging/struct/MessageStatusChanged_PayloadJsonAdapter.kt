/*
 * Reads and writes MessageStatusChanged.Payload as a JSON object using Moshi's streaming
 * JsonReader and JsonWriter. Delegate adapters for each value type are looked up once from the
 * Moshi instance passed in, and each is reused for every field of that type. Reading collects each
 * known key into a local and skips unknown keys, then builds the Payload, throwing when a required
 * field is absent or null. Writing emits all eleven keys in a fixed order.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageStatusChanged.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class MessageStatusChanged_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so inserting
   * or reordering a name means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId", "conversationId",
      "medium", "showAlert", "carId", "changedAt", "conversationWithCarIds", "messageIds", "status",
      "userId")

  /**
   * Shared by the required Int properties type and conversationId; channelId, carId and userId
   * share the nullable adapter below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medium")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showAlert")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "changedAt")

  /**
   * Both list adapters use the boxed Integer element type, since a Java List cannot hold primitive
   * ints.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "conversationWithCarIds")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "messageIds")

  override fun fromJson(reader: JsonReader): Payload {
    // Every local starts null, which is how the end of the method tells an absent key from a
    // present one; if a key repeats, the later value overwrites the earlier one.
    var type: Int? = null
    var channelId: Int? = null
    var conversationId: Int? = null
    var medium: String? = null
    var showAlert: Boolean? = null
    var carId: Int? = null
    var changedAt: String? = null
    var conversationWithCarIds: List<Int>? = null
    var messageIds: List<Int>? = null
    var status: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property throws here at once, e.g. {"_t": null} fails
          // before the rest of the object is read.
          type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "_t", reader)
        }
        // Nullable properties accept JSON null and also stay null when their key is missing.
        1 -> channelId = nullableIntAdapter.fromJson(reader)
        2 -> {
          conversationId = intAdapter.fromJson(reader) ?: throw unexpectedNull("conversationId",
              "conversationId", reader)
        }
        3 -> {
          medium = stringAdapter.fromJson(reader) ?: throw unexpectedNull("medium", "medium",
              reader)
        }
        4 -> {
          showAlert = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showAlert",
              "showAlert", reader)
        }
        5 -> carId = nullableIntAdapter.fromJson(reader)
        6 -> changedAt = nullableStringAdapter.fromJson(reader)
        7 -> conversationWithCarIds = nullableListOfIntAdapter.fromJson(reader)
        8 -> {
          messageIds = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull("messageIds",
              "messageIds", reader)
        }
        9 -> status = nullableStringAdapter.fromJson(reader)
        10 -> userId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties that were never assigned throw missingProperty, e.g. an object with no
    // messageIds key; the optional ones pass through as null.
    return Payload(
        type = type ?: throw missingProperty("type", "_t", reader),
        channelId = channelId,
        conversationId = conversationId ?: throw missingProperty("conversationId",
            "conversationId", reader),
        medium = medium ?: throw missingProperty("medium", "medium", reader),
        showAlert = showAlert ?: throw missingProperty("showAlert", "showAlert", reader),
        carId = carId,
        changedAt = changedAt,
        conversationWithCarIds = conversationWithCarIds,
        messageIds = messageIds ?: throw missingProperty("messageIds", "messageIds", reader),
        status = status,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: Payload?) {
    // This adapter refuses a null Payload; wrapping it with nullSafe handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The type property is written back under its JSON name "_t", matching the first entry of
    // options, so output can be read again by fromJson.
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
    nullableIntAdapter.toJson(writer, value_.carId)
    writer.name("changedAt")
    nullableStringAdapter.toJson(writer, value_.changedAt)
    writer.name("conversationWithCarIds")
    nullableListOfIntAdapter.toJson(writer, value_.conversationWithCarIds)
    writer.name("messageIds")
    listOfIntAdapter.toJson(writer, value_.messageIds)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("MessageStatusChanged.Payload").append(')')
  }
}
