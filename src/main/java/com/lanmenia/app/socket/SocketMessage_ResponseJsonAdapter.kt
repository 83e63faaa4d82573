package com.lanmenia.app.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Maps the "_" key to callbackId and tracks which fields were present so constructor defaults
 * apply to absent ones.
 */
internal class SocketMessage_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocketMessage.Response>() {

  private val options: JsonReader.Options = JsonReader.Options.of("_", "data", "event")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "callbackId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SocketMessage.Response>? = null

  override fun fromJson(reader: JsonReader): SocketMessage.Response {
	reader.beginObject()
	// Placeholder only; if "_" is absent the defaults constructor replaces it with
	// VALUE_NO_CALLBACK_ID.
	var callbackId: Int = 0
	var data: String? = null
	var event: String? = null
	// One bit per parameter; a cleared bit means the value came from JSON. Bits 0, 1 and 2 cover
	// callbackId, data and event.
	var mask0: Int = -1
	while (reader.hasNext()) {
	  when (reader.selectName(options)) {
	  0 -> {
		// An explicit null for "_" is rejected because callbackId is non-null.
		callbackId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callbackId", "_", reader)
		mask0 = mask0 and (0xfffffffe.toInt())
	  }
	  1 -> {
		data = nullableStringAdapter.fromJson(reader)
		mask0 = mask0 and (0xfffffffd.toInt())
	  }
	  2 -> {
		event = nullableStringAdapter.fromJson(reader)
		// value is Nullable, and therefore not mandatory
		mask0 = mask0 and (0xfffffffb.toInt())
	  }
	  -1 -> {
		// Unknown name, skip it.
		reader.skipName()
		reader.skipValue()
	  }
	  }
	}
	reader.endObject()
	// 0xfffffff8 means all three low bits are cleared, i.e. every field was present, so no
	// defaults are needed.
	return if (mask0 == (0xfffffff8.toInt())) {
	  // All parameters with defaults are set, invoke the constructor directly
	  SocketMessage.Response(
	      callbackId = callbackId,
	      data = data,
	      event = event
	      )
	} else {
	  // Reflectively invoke the synthetic defaults constructor marker, using the same constructor as above
	  val localConstructor = this.constructorRef ?:
		  SocketMessage.Response::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
			// Cached after the first lookup; the field is volatile so other threads see the stored
			// constructor.
			this.constructorRef = it
		  }
	  // The mask tells the synthetic constructor which arguments to replace with their declared
	  // defaults.
	  localConstructor.newInstance(callbackId, data, event, mask0, null)
	}
  }

  /**
   * Writes [value_] as a JSON object to [writer].
   *
   * @throws IOException when the encoding of [value_] encounters I/O errors in the writer.
   */
  override fun toJson(writer: JsonWriter, value_: SocketMessage.Response?) {
	if (value_ == null) {
	  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("_")
	intAdapter.toJson(writer, value_.callbackId)
	writer.name("data")
	nullableStringAdapter.toJson(writer, value_.data)
	writer.name("event")
	nullableStringAdapter.toJson(writer, value_.event)
	writer.endObject()
  }

  override fun toString(): String = buildString(44) {
	  append("GeneratedJsonAdapter(").append("SocketMessage.Response").append(')') }
}
