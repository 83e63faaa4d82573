/*
 * Holds the reply to saving an alert as Gson reads it: a result string, a status, and a list of
 * per-field error messages.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveAlertResponse : RetrofitError() {

    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: List<Message>? = ArrayList()
}
