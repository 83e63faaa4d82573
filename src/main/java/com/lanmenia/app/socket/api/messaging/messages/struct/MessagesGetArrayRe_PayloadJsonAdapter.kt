/*
 * Converts MessagesGetArrayRe.Payload to and from a JSON object with the keys "_t", "hasNext",
 * "hasPrev" and "items". fromJson reads the keys in any order into nullable locals, skipping keys
 * it does not know. It then builds the payload and throws if any of the four keys is missing or
 * holds null. Each list element is decoded and encoded by the adapter Moshi resolves for
 * MessagesItem.Payload. toJson always writes all four keys in one fixed order.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * ```
 * class MessagesGetArrayRe.Payload
 * ```
 */
@Suppress("unused")
public class MessagesGetArrayRe_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessagesGetArrayRe.Payload>() {
  /**
   * The position of each name here is the number selectName returns, so it must match the when
   * branches 0 to 3 in fromJson; reordering it would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_t", "hasNext", "hasPrev", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  /**
   * This one Boolean adapter serves both hasNext and hasPrev.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasNext")

  /**
   * The adapter is requested for the parameterized type List<MessagesItem.Payload>, so that each
   * element goes through the element adapter.
   */
  private val listOfPayloadAdapter: JsonAdapter<List<MessagesItem.Payload>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, MessagesItem.Payload::class.java), emptySet(), "items")

  /**
   * ```
   * MessagesGetArrayRe.Payload(
   *   @Json(name = "_t") val type: Int,
   *   val hasNext: Boolean,
   *   val hasPrev: Boolean,
   *   val items: List<MessagesItem.Payload>
   * )
   * ```
   */
  public override fun fromJson(reader: JsonReader): MessagesGetArrayRe.Payload {
    // A local stays null until its key is read, and that is how a missing key is detected after
    // the loop; a key that appears twice keeps its last value.
    var type: Int? = null
    var hasNext: Boolean? = null
    var hasPrev: Boolean? = null
    var items: List<MessagesItem.Payload>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options, and that key and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, which is a different error from
        // the missingProperty thrown later when the key is absent.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t", reader)
        1 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
        2 -> hasPrev = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrev", "hasPrev", reader)
        3 -> items = listOfPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
      }
    }
    reader.endObject()
    // For example, {"_t":5,"hasNext":true,"hasPrev":false} reads cleanly but throws
    // missingProperty for items here, after endObject.
    return MessagesGetArrayRe.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader),
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
        hasPrev = hasPrev ?: throw Util.missingProperty("hasPrev", "hasPrev", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * ```
   * MessagesGetArrayRe.Payload(
   *   @Json(name = "_t") val type: Int,
   *   val hasNext: Boolean,
   *   val hasPrev: Boolean,
   *   val items: List<MessagesItem.Payload>
   * )
   * ```
   */
  public override fun toJson(writer: JsonWriter, value_: MessagesGetArrayRe.Payload?) {
    // A null value cannot be written by this adapter; a nullSafe() wrapper must handle null before
    // it gets here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_t")
    intAdapter.toJson(writer, value_.type)
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.name("hasPrev")
    booleanAdapter.toJson(writer, value_.hasPrev)
    writer.name("items")
    listOfPayloadAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * The 48 is only the builder's starting capacity, and it does not limit the text.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MessagesGetArrayRe.Payload").append(')') }
}
