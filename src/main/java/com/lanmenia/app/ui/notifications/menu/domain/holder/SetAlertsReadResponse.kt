/*
 * Gson response model that adds a serialized status string to the fields of RetrofitError.
 */
package com.lanmenia.app.ui.notifications.menu.domain.holder

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetAlertsReadResponse : RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String = ""
}
