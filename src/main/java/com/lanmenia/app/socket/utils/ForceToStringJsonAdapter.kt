package com.lanmenia.app.socket.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ForceToStringJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Any>): String {
        // Reads any JSON value (object, array, number, null) and writes it back out as its JSON
        // text, e.g. {"a":1} becomes the string "{\"a\":1}". A JSON string is returned as its plain
        // value.
        val value = reader.readJsonValue()
        return if (value is String) value else delegate.toJson(value)
    }

}
