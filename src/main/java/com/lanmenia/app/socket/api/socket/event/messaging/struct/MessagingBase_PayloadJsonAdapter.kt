/*
 * Reads and writes MessagingBase.Payload as a JSON object with the keys _t, channelId,
 * conversationId, medium and showAlert. Each value goes through an Int, nullable Int, String or
 * Boolean adapter taken from the supplied Moshi instance. fromJson accepts the keys in any order
 * and builds the Payload only after the object is closed, so an absent key and an explicit null
 * are reported as different errors. toJson writes all five keys back in a fixed order.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class MessagingBase_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagingBase.Payload>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson depend on this order: "_t" is 0 and "showAlert" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId",
      "conversationId", "medium", "showAlert")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * Uses the boxed Integer type so a JSON null comes back as null instead of failing, which is
   * what lets channelId stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medium")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showAlert")

  override fun fromJson(reader: JsonReader): MessagingBase.Payload {
    var type: Int? = null
    var channelId: Int? = null
    var conversationId: Int? = null
    var medium: String? = null
    var showAlert: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; the key is skipped together with its
      // value, so extra fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t",
            reader)
        1 -> channelId = nullableIntAdapter.fromJson(reader)
        2 -> conversationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conversationId", "conversationId", reader)
        3 -> medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium",
            "medium", reader)
        4 -> showAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "showAlert", "showAlert", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null and throws missingProperty here.
    // The exception is channelId, which may be absent and then becomes null.
    return MessagingBase.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId,
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversationId", reader),
        medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagingBase.Payload?) {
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
   * 43 is the exact length of "GeneratedJsonAdapter(MessagingBase.Payload)": 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MessagingBase.Payload").append(')') }
}
