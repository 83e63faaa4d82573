/*
 * Converts ChannelDeleted.Payload to and from a JSON object keyed _t, channelId and showAlert.
 * fromJson matches each key by its index in options and keeps each value in a nullable local. It
 * builds the Payload only after endObject, so a missing key fails there. toJson writes the three
 * keys in a fixed order through the same two delegate adapters.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ChannelDeleted_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelDeleted.Payload>() {
  /**
   * selectName returns 0, 1 or 2 in this key order, and the when branches below rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId",
      "showAlert")

  /**
   * One Int adapter serves both _t and channelId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showAlert")

  /**
   * A capacity of 44 is the exact length: a 21-character prefix, the 22-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChannelDeleted.Payload").append(')') }

  override fun fromJson(reader: JsonReader): ChannelDeleted.Payload {
    var type: Int? = null
    var channelId: Int? = null
    var showAlert: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws at once, while an absent key throws only after the loop; a
          // repeated key overwrites the earlier value.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
        }
        1 -> {
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId",
              reader)
        }
        2 -> {
          showAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAlert",
              "showAlert", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"_t":1359,"showAlert":true} reaches this point with channelId still null and
    // throws a missingProperty error naming channelId.
    return ChannelDeleted.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelDeleted.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_t")
    intAdapter.toJson(writer, value_.type)
    writer.name("channelId")
    intAdapter.toJson(writer, value_.channelId)
    writer.name("showAlert")
    booleanAdapter.toJson(writer, value_.showAlert)
    writer.endObject()
  }
}
