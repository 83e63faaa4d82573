/*
 * Gson reply to a reservation delete: a status text on top of the error fields of RetrofitError.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteReservationResponse : RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null
}
