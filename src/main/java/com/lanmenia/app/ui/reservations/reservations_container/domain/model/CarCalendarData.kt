/*
 * Gson model of one car entry in the calendar: its active window, the car itself, its home object,
 * distance and at-home flag, and the reservations tied to it. It is Serializable, as are CarData,
 * HomeObject and Reservation, which it holds.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarCalendarData : Serializable {
    /**
     * Stored as the raw JSON string; no date parsing is done here.
     */
    @SerializedName("active_from_at")
    @Expose
    var activeFromAt: String? = null

    @SerializedName("active_to_at")
    @Expose
    var activeToAt: String? = null

    @SerializedName("car")
    @Expose
    var car: CarData? = null

    @SerializedName("distance_from_home")
    @Expose
    var distanceFromHome: String? = null

    /**
     * The JSON key "object" is read into homeObject, so the Kotlin name differs from the key.
     */
    @SerializedName("object")
    @Expose
    var homeObject: HomeObject? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("is_at_home")
    @Expose
    var isAtHome: Boolean? = null

    @SerializedName("reservations")
    @Expose
    var reservations: List<Reservation>? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
