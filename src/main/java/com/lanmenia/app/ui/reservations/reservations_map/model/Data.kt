/*
 * Gson model of a reservation's data payload: its id, unit, route, driver, from and to text,
 * comments and destinations. Every field is nullable and defaults to null, so any key missing from
 * the JSON stays null. @Expose only matters when Gson excludes fields that lack that annotation.
 */
package com.lanmenia.app.ui.reservations.reservations_map.model

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.Destination
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.Driver
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.Route
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("reservation_unit")
    @Expose
    var reservationUnit: ReservationUnit? = null

    @SerializedName("route")
    @Expose
    var route: Route? = null

    @SerializedName("driver")
    @Expose
    var driver: Driver? = null

    @SerializedName("from")
    @Expose
    var from: String? = null

    @SerializedName("to")
    @Expose
    var to: String? = null

    @SerializedName("comments")
    @Expose
    var comments: String? = null

    /**
     * Stays null when the key is absent, which is not the same as an empty list.
     */
    @SerializedName("destinations")
    @Expose
    var destinations: List<Destination>? = null
}
