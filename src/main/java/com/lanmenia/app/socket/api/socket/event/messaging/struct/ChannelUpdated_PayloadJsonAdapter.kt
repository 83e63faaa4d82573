/*
 * Reads and writes ChannelUpdated.Payload as a JSON object with the keys _t, channelId and
 * showAlert, where _t fills the type property. fromJson walks the object once and matches each key
 * against the fixed options list. It keeps the last value seen for each key and builds the Payload
 * only after endObject, so a key that is missing or set to null fails with a Moshi exception.
 * toJson writes the three keys in that same fixed order.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class ChannelUpdated_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelUpdated.Payload>() {
  /**
   * selectName returns an index into this list, so the when branches 0, 1 and 2 depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId", "showAlert")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "showAlert")

  override fun fromJson(reader: JsonReader): ChannelUpdated.Payload {
    reader.beginObject()
    var type: Int? = null
    var channelId: Int? = null
    var showAlert: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t",
              reader)
        }
        1 -> {
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channelId", reader)
        }
        2 -> {
          showAlert = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showAlert", "showAlert", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws here; for example,
    // {"_t":5,"channelId":9} fails on showAlert.
    return ChannelUpdated.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId",
            reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelUpdated.Payload?) {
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

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChannelUpdated.Payload").append(')')
    }
}
