package com.lanmenia.backend_api.socket.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ForceToStringJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader,  delegate: JsonAdapter<Any>): String {
        // Reads any JSON value, such as a number, object or array, and returns it as its JSON
        // text. A JSON string is returned as its plain value.
        val value = reader.readJsonValue()
        return if (value is String) value else delegate.toJson(value)
    }
}
