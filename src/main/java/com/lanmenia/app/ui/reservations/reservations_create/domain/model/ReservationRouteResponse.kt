/*
 * Envelope for a route reply, adding a status string and route data to RetrofitError's fields;
 * both stay null when their keys are missing.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReservationRouteResponse: RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null
    @Expose
    @SerializedName("data")
    var data: ReservationRouteData? = null
}
