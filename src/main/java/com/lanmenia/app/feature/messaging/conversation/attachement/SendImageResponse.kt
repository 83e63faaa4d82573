/*
 * Gson model of the image upload reply that extends RetrofitError. When a field is absent, status
 * stays empty and data stays null.
 */
package com.lanmenia.app.feature.messaging.conversation.attachement

import com.lanmenia.app.network.api.model.RetrofitError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendImageResponse : RetrofitError() {
    @Expose @SerializedName("status") var status = ""
    @Expose @SerializedName("data") var data: Data? = null
}
