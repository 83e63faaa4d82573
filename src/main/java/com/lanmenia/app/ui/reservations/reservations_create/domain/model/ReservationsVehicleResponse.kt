/*
 * Envelope for a vehicle reply: Gson fills status and the recommended and other lists under
 * "data", on top of RetrofitError's fields; missing keys leave null.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReservationsVehicleResponse: RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null
    @Expose
    @SerializedName("data")
    var data: Data? = null

}
