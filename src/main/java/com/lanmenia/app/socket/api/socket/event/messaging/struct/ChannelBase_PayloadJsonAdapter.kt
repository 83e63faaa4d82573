/*
 * Converts ChannelBase.Payload to and from a JSON object holding "_t", "channelId" and
 * "showAlert". fromJson walks the object key by key, uses the options index to choose the field,
 * and rejects explicit nulls immediately. It checks for missing fields only once the object is
 * closed. toJson emits the same three keys in order.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * Generated Socket structure adapter for reading and writing Payload of ChannelBase
 */
internal class ChannelBase_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelBase.Payload>() {
  /**
   * Index order here must stay aligned with the when branches below: "_t" is 0, "channelId" is 1,
   * "showAlert" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId",
      "showAlert")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showAlert")

  /**
   * Any key outside the three, such as ChannelArchived's "isArchived", counts as unknown and is
   * skipped, so a subclass's JSON still parses into this payload.
   */
  override fun fromJson(reader: JsonReader): ChannelBase.Payload {
    var type: Int? = null
    var channelId: Int? = null
    var showAlert: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "_t", reader)
        1 -> channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        2 -> showAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAlert",
            "showAlert", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards nested objects or arrays whole, so unknown structured values do not
          // break the loop.
          reader.skipValue()
        }
      }
    }
    // Example: {"_t":1356,"channelId":7} reaches this point without showAlert and then throws
    // missingProperty for "showAlert".
    reader.endObject()
    return ChannelBase.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId",
            reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert",
            reader)
    )
  }

  /**
   * Null values are refused; wrap with nullSafe() when null must be written.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelBase.Payload?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(${"ChannelBase.Payload"})"
}
