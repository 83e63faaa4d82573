package com.lanmenia.backend_api.socket.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ForceToStringJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader,  delegate: JsonAdapter<Any>): String {
        // Reads any JSON value, such as a number, object or array, and returns it as its JSON
        // text.
        return delegate.toJson(reader.readJsonValue())
    }
}
