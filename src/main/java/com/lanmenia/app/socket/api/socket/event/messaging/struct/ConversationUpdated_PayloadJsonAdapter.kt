/*
 * Reads and writes ConversationUpdated.Payload JSON by hand. fromJson walks the object key by key,
 * dispatches on the position that selectName returns, and builds the payload once all keys are
 * consumed. toJson emits the five keys in a fixed order. Nullable channelId has its own adapter,
 * while the other fields reject null.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ConversationUpdated_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationUpdated.Payload>() {
  /**
   * selectName returns the position of a matching key here, or -1 for any other key, which the
   * unknown-name branch skips along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t",
      "channelId", "conversationId", "medium", "showAlert")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medium")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showAlert")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ConversationUpdated.Payload {
    // Each field is held as a nullable local so that an absent key can be detected after the loop;
    // a repeated key overwrites the earlier value.
    var type: Int? = null
    var channelId: Int? = null
    var conversationId: Int? = null
    var medium: String? = null
    var showAlert: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for _t, conversationId, medium or showAlert throws at once, naming both the
        // Kotlin property and the JSON key.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
        1 -> channelId = nullableIntAdapter.fromJson(reader)
        2 -> conversationId =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                "conversationId", reader)
        3 -> medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium",
            reader)
        4 -> showAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAlert",
            "showAlert", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"_t":3,"channelId":null,"conversationId":7,"medium":"sms","showAlert":false}
    // yields a null channelId, whereas dropping conversationId throws a missing-property error
    // here.
    return ConversationUpdated.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId,
        conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId",
            reader),
        medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationUpdated.Payload?) {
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
    writer.endObject()
  }

  /**
   * The capacity 49 matches the built text exactly: 21 + 27 + 1 characters.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("ConversationUpdated.Payload").append(')')
  }
}
