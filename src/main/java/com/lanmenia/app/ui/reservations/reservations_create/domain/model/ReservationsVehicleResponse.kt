package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Vehicle response; data is null when the "data" key is absent.
 */
class ReservationsVehicleResponse: RetrofitError() {
    @Exposed
    @SerializedName("status")
    var status: String? = null
    @Exposed
    @SerializedName("data")
    var data: Data? = null

}
