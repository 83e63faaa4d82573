package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Route response; it extends RetrofitError, so error fields sit on the same object.
 */
class ReservationRouteResponse: RetrofitError() {
    @Exposed
    @SerializedName("status")
    var status: String? = null
    @Exposed
    @SerializedName("data")
    var data: ReservationRouteData? = null
}
