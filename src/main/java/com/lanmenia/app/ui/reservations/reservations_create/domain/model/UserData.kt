package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import unnamed.Exposed
import unnamed.SerializedName

/** A user of the account in the user listing: the drivers a reservation can be made for. */
class UserData {
    @Exposed
    @SerializedName("id")
    var id: Int? = null

    @Exposed
    @SerializedName("name")
    var name: String? = null

    @Exposed
    @SerializedName("surname")
    var surname: String? = null
}
