package com.lanmenia.app.socket.api.socket.event.messaging.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.CollectionUtil
import unnamed.JsonExceptions
import unnamed.m30

/**
 * Generated Socket structure adapter for reading and writing Payload of ChannelArchived
 */
internal class ChannelArchived_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelArchived.Payload>() {
  /**
   * Option order sets the indexes used below: 0 is "_t", 1 channelId, 2 showAlert, 3 isArchived.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "channelId",
      "showAlert", "isArchived")

  /**
   * One Int adapter serves both type and channelId; the last argument only names the property in
   * error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, CollectionUtil.emptySet(),
      "type")

  /**
   * Shared by showAlert and isArchived.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      CollectionUtil.emptySet(), "showAlert")

  override fun fromJson(reader: JsonReader): ChannelArchived.Payload {
    var type: Int? = null
    var channelId: Int? = null
    var showAlert: Boolean? = null
    var isArchived: Boolean? = null
    // Fields start null so a key absent from the JSON can be told apart from one holding a default
    // value.
    reader.e()
    while (reader.o()) {
      when (reader.r0(options)) {
        // An explicit JSON null for a field is an error, not a missing value.
        0 -> type = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
            "_t", reader)
        1 -> channelId = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("channelId",
            "channelId", reader)
        2 -> showAlert = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("showAlert",
            "showAlert", reader)
        3 -> isArchived = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isArchived",
            "isArchived", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.E0()
          // Unknown keys are skipped, so extra fields sent by the server do not break parsing.
          reader.I0()
        }
      }
    }
    // Every field is required; any key still null after the object ends throws, naming both the
    // Kotlin property and its JSON key, such as type and "_t".
    reader.h()
    return ChannelArchived.Payload(
        type = type ?: throw JsonExceptions.missingProperty("type", "_t", reader),
        channelId = channelId ?: throw JsonExceptions.missingProperty("channelId", "channelId",
            reader),
        showAlert = showAlert ?: throw JsonExceptions.missingProperty("showAlert", "showAlert",
            reader),
        isArchived = isArchived ?: throw JsonExceptions.missingProperty("isArchived", "isArchived",
            reader)
    )
  }

  override fun toJson(writer: m30, value_: ChannelArchived.Payload?) {
    // Writing a null payload throws; the caller must wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    // The type is written under "_t" so the output can be checked again by the type test in
    // inflate.
    writer.A("_t")
    intAdapter.toJson(writer, value_.type)
    writer.A("channelId")
    intAdapter.toJson(writer, value_.channelId)
    writer.A("showAlert")
    booleanAdapter.toJson(writer, value_.showAlert)
    writer.A("isArchived")
    booleanAdapter.toJson(writer, value_.isArchived)
    writer.i()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ChannelArchived.Payload"})"
}
