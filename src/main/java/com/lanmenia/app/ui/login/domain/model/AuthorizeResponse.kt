/*
 * Adds a key string, read from the JSON key "key", to the fields inherited from RetrofitError; the
 * key stays empty when the response omits it.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable

class AuthorizeResponse : RetrofitError(), Serializable {

    @SerializedName("key")
    @Expose
    var key: String = ""
}
