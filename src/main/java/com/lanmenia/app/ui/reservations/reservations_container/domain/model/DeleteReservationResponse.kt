package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.Expose
import unnamed.SerializedName

class DeleteReservationResponse : RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null
}
