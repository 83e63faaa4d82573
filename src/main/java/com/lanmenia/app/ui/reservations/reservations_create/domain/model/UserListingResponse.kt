package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.Exposed
import unnamed.SerializedName

/**
 * User list response; data stays null when the "data" key is absent.
 */
class UserListingResponse: RetrofitError() {
    @Exposed
    @SerializedName("status")
    var status: String? = null
    @Exposed
    @SerializedName("data")
    var data: List<UserData>? = null
}
