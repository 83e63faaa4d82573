/*
 * Gson model of the reply to saving a reservation: a status string and an id, added to the fields
 * inherited from RetrofitError.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveReservationResponse : RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null
}
