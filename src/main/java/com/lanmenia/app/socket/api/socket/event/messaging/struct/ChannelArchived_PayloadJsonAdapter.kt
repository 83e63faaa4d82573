/*
 * Reads and writes ChannelArchived.Payload as a JSON object with keys "_t", "channelId",
 * "showAlert" and "isArchived". fromJson matches each key against the options table, decodes its
 * value with the shared Int or Boolean adapter, and skips unknown keys. Only after the object
 * closes does it check that every field was seen. toJson writes the four keys in a fixed order.
 * The value of "_t" is not validated here; ChannelArchived.inflate does that check.
 */
package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * Generated Socket structure adapter for reading and writing Payload of ChannelArchived
 */
internal class ChannelArchived_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelArchived.Payload>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson (0 is "_t", 3 is "isArchived").
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId",
      "showAlert", "isArchived")

  /**
   * One Int adapter serves both type and channelId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showAlert")

  /**
   * Example: {"_t":1361,"channelId":5,"showAlert":true,"isArchived":false,"x":1} skips "x" and
   * yields Payload(1361, 5, true, false). If a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): ChannelArchived.Payload {
    var type: Int? = null
    var channelId: Int? = null
    var showAlert: Boolean? = null
    var isArchived: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails at once with unexpectedNull, naming both the
        // Kotlin property and the JSON key.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "_t", reader)
        1 -> channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        2 -> showAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAlert",
            "showAlert", reader)
        3 -> isArchived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isArchived",
            "isArchived", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are only detected after the whole object is consumed; for example, omitting
    // "isArchived" throws missingProperty for it.
    reader.endObject()
    return ChannelArchived.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId",
            reader),
        showAlert = showAlert ?: throw Util.missingProperty("showAlert", "showAlert",
            reader),
        isArchived = isArchived ?: throw Util.missingProperty("isArchived", "isArchived",
            reader)
    )
  }

  /**
   * Nullable payloads are rejected outright; callers that need null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChannelArchived.Payload?) {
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
    writer.name("isArchived")
    booleanAdapter.toJson(writer, value_.isArchived)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ChannelArchived.Payload"})"
}
