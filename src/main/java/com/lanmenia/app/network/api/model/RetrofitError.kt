/*
 * Gives every reply class a nullable error field that Gson fills from the JSON key "error".
 */
package com.lanmenia.app.network.api.model

import com.google.gson.annotations.SerializedName

/**
 * Base of the REST reply bodies: `error` is null on success, else the server's error code.
 */
open class RetrofitError {
    @SerializedName("error")
    var error: String? = null
}
