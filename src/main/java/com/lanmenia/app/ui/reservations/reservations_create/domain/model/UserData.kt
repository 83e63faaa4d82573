/*
 * Gson model of one listed user: id, name and surname, each null when the reply leaves it out.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A user of the account in the user listing: the drivers a reservation can be made for. */
class UserData {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("surname")
    var surname: String? = null
}
