/*
 * Envelope for a user list reply: a status string and a list of UserData under "data", plus
 * RetrofitError's fields; absent keys stay null.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserListingResponse: RetrofitError() {
    @Expose
    @SerializedName("status")
    var status: String? = null
    @Expose
    @SerializedName("data")
    var data: List<UserData>? = null
}
