package com.lanmenia.app.ui.login.reset_password.model

import com.lanmenia.app.network.api.model.RetrofitError

import unnamed.Exposed
import unnamed.SerializedName

/**
 * Extends RetrofitError, so error fields and the status and message come back in one object.
 */
class ResetPasswordResponse : RetrofitError() {
    @SerializedName("status")
    @Exposed
    var status: String = ""

    @SerializedName("message")
    @Exposed
    var message: String = ""
}
