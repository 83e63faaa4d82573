/*
 * Top-level Gson response for a reservation request, adding a status string and a Data payload to
 * what RetrofitError holds.
 */
package com.lanmenia.app.ui.reservations.reservations_map.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetReservationResponse : RetrofitError() {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null
}
