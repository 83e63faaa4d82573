/*
 * Converts MessagesGetRe.Payload to and from a JSON object with the keys "_t" and "item". fromJson
 * skips unknown keys, keeps the last value of each known key, and throws when either key is
 * missing or null. The nested object is handled by the adapter Moshi resolves for
 * MessagesItem.Payload. toJson writes "_t" and then "item".
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * ```
 * class MessagesGetRe.Payload
 * ```
 */
@Suppress("unused")
public class MessagesGetRe_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessagesGetRe.Payload>() {
  /**
   * The name indexes 0 and 1 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "item")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  /**
   * Decoding the whole nested message object is handed to this adapter.
   */
  private val payloadAdapter: JsonAdapter<MessagesItem.Payload> = moshi.adapter(MessagesItem.Payload::class.java,
      emptySet(), "item")

  /**
   * ```
   * MessagesGetRe.Payload(
   *   @Json(name = "_t") val type: Int,
   *   val item: MessagesItem.Payload
   * )
   * ```
   */
  public override fun fromJson(reader: JsonReader): MessagesGetRe.Payload {
    // Null here means the key has not been seen yet.
    var type: Int? = null
    var item: MessagesItem.Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
        1 -> item = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
      }
    }
    reader.endObject()
    // A JSON object {"_t":1749} with no "item" reaches this point and throws missingProperty for
    // item.
    return MessagesGetRe.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  /**
   * ```
   * MessagesGetRe.Payload(
   *   @Json(name = "_t") val type: Int,
   *   val item: MessagesItem.Payload
   * )
   * ```
   */
  public override fun toJson(writer: JsonWriter, value_: MessagesGetRe.Payload?) {
    // Null must be filtered out beforehand, for example with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_t")
    intAdapter.toJson(writer, value_.type)
    writer.name("item")
    payloadAdapter.toJson(writer, value_.item)
    writer.endObject()
  }

  /**
   * 43 is only the starting buffer size.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MessagesGetRe.Payload").append(')') }
}
