/*
 * Gson model of a reservation's driver. It is Serializable, so it can go into an Intent extra or
 * Bundle, and either field may be null.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user a reservation is booked for.
 */
class Driver : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
