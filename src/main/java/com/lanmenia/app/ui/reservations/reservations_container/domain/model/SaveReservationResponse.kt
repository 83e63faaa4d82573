package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.Expose
import unnamed.SerializedName

/**
 * id is null when the save returns no id.
 */
class SaveReservationResponse : RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null
}
