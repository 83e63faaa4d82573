/*
 * Converts ConversationArchived.Payload to and from a JSON object keyed _t, channelId,
 * conversationId, medium, showAlert and isArchived. fromJson collects each key into a nullable
 * local as it arrives, in any order, and skips unknown keys. It builds the Payload only after the
 * object closes, and every field except channelId must be present and non-null. toJson writes all
 * six keys in the order of the options list. The Int and Boolean adapters are each shared by two
 * fields.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ConversationArchived_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationArchived.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId",
      "conversationId", "medium", "showAlert", "isArchived")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

  /**
   * Int::class.javaObjectType asks for a boxed Integer, so this adapter can read and write null
   * for channelId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "medium")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "showAlert")

  override fun fromJson(reader: JsonReader): ConversationArchived.Payload {
    reader.beginObject()
    var type: Int? = null
    var channelId: Int? = null
    var conversationId: Int? = null
    var medium: String? = null
    var showAlert: Boolean? = null
    var isArchived: Boolean? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t",
              reader)
        }
        1 -> {
          // There is no null check here, so both an explicit null and a missing channelId end as
          // null in the Payload.
          channelId = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          conversationId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conversationId", "conversationId", reader)
        }
        3 -> {
          medium = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("medium", "medium", reader)
        }
        4 -> {
          showAlert = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showAlert", "showAlert", reader)
        }
        5 -> {
          isArchived = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isArchived", "isArchived", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null means its key never appeared; for example, an object
    // without medium throws missingProperty naming medium.
    return ConversationArchived.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId,
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversationId", reader),
        medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert",
            reader),
        isArchived = isArchived ?: throw Util.missingProperty("isArchived", "isArchived",
            reader)
        )
  }

  /**
   * Throws on a null Payload instead of writing JSON null; callers that want null output need the
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ConversationArchived.Payload?) {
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
    writer.name("isArchived")
    booleanAdapter.toJson(writer, value_.isArchived)
    writer.endObject()
  }

  /**
   * Capacity 50 is 21 for the prefix, 28 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ConversationArchived.Payload").append(')')
    }
}
