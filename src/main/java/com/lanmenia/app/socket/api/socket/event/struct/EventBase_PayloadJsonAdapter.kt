/*
 * Reads and writes EventBase.Payload as a JSON object holding only the "_t" key as an Int. Every
 * other key is skipped on read, so a full event object of any subclass can be parsed down to its
 * type id.
 */
package com.lanmenia.app.socket.api.socket.event.struct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class EventBase_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventBase.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_t")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): EventBase.Payload {
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_t",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "_t" throws missingProperty here, while an explicit null already threw
    // unexpectedNull inside the loop.
    return EventBase.Payload(
        type = type ?: throw Util.missingProperty("type", "_t", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventBase.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_t")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(EventBase.Payload)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EventBase.Payload").append(')') }
}
