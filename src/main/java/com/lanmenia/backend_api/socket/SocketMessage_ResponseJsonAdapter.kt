/*
 * Reads a JSON object with keys "_", "data" and "event" into SocketMessage.Response's callbackId,
 * data and event, and writes a Response back under the same keys. While reading, a bit mask
 * records which keys appeared. When all three appeared the plain constructor is used; otherwise
 * the Kotlin default-arguments constructor receives the mask, so absent properties take their
 * declared defaults. That constructor is looked up by reflection once and cached.
 */
package com.lanmenia.backend_api.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class SocketMessage_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SocketMessage.Response>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_", "data", "event")
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String>
    /**
     * Volatile so a constructor found on one thread is seen by others; two threads may each look
     * it up, and either result is the same constructor.
     */
    @Volatile
    private var constructor: Constructor<SocketMessage.Response>? = null

    init {
        val types: Set<Annotation> = emptySet()
        // A primitive Int adapter, so a JSON null under "_" cannot become a callbackId.
        intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, types, "callbackId")
        stringAdapter = moshi.adapter<String>(String::class.java, types, "data")
    }

    override fun fromJson(reader: JsonReader): SocketMessage.Response? {
        var callbackId: Int = 0
        var data: String? = null
        var event: String? = null
        // Starts with all bits set, and each key clears its own bit: all three keys give -1 & ~1 &
        // ~2 & ~4 = -8, while "_" and "data" alone give -4, leaving bit 2 set so event takes its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null under "_" throws instead of falling back to the default.
                    callbackId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callbackId", "_", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so data stays null rather than taking
                    // its default.
                    data = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    event = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -8) {
            return SocketMessage.Response(
                callbackId = callbackId,
                data = data,
                event = event,
            )
        } else {
            val localConstructor = this.constructor
            val constructor: Constructor<SocketMessage.Response>
            if (localConstructor == null) {
                // Kotlin's default-arguments constructor takes the declared parameters, an int
                // mask of the ones to default, and a marker that is passed as null.
                constructor = SocketMessage.Response::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                this.constructor = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(callbackId, data, event, mask, null)
        }
    }

    /**
     * A null Response throws; wrapping this adapter in nullSafe() is needed to write one.
     */
    override fun toJson(writer: JsonWriter, value_: SocketMessage.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_")
        intAdapter.toJson(writer, value_.callbackId)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SocketMessage.Response").append(')') 
    }
}
