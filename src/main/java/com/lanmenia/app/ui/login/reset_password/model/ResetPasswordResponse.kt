/*
 * Gson model for the reset-password reply, adding status and message strings, both empty by
 * default, to what RetrofitError declares.
 */
package com.lanmenia.app.ui.login.reset_password.model

import com.lanmenia.app.network.api.model.RetrofitError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResetPasswordResponse : RetrofitError() {
    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("message")
    @Expose
    var message: String = ""
}
