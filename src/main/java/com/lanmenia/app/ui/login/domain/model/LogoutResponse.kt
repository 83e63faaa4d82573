/*
 * Adds a nullable result flag, read from the JSON key result, to RetrofitError; it stays null when
 * the response omits it.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanmenia.app.network.api.model.RetrofitError

class LogoutResponse : RetrofitError() {

    @SerializedName("result")
    @Expose
    var result: Boolean? = null
}
