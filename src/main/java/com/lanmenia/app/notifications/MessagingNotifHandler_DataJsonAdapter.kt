/*
 * Converts MessagingNotifHandler.Data to and from a JSON object that holds a single integer "id",
 * using Moshi's Int adapter for the value. fromJson walks the object's names, reads the one it
 * knows, skips all others, and then requires that an id was found. toJson writes the same single
 * field and rejects a null value.
 */
package com.lanmenia.app.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessagingNotifHandler_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagingNotifHandler.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): MessagingNotifHandler.Data {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent id fails only after the loop:
        // {"id":null} throws unexpectedNull, {"x":1} throws missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagingNotifHandler.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MessagingNotifHandler.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MessagingNotifHandler.Data").append(')')
  }
}
