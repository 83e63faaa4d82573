/*
 * Gson model of the calendar reply, adding a status string and nested car lists to the fields
 * inherited from RetrofitError.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CalendarResponse : RetrofitError() {
    @Expose
    @SerializedName("data")
    var data: Data? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
}
