/*
 * Gson model of one reservation on a car: start and end times, free-text comments, a driver, the
 * destinations list in JSON order and a Route.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Reservation : Serializable {
    @SerializedName("comments")
    @Expose
    var comments: String? = null

    @SerializedName("destinations")
    @Expose
    var destinations: List<Destination>? = null

    @SerializedName("driver")
    @Expose
    var driver: Driver? = null

    /**
     * from and to stay raw strings as in the JSON; no parsing is done here.
     */
    @SerializedName("from")
    @Expose
    var from: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("route")
    @Expose
    var route: Route? = null

    @SerializedName("to")
    @Expose
    var to: String? = null
}
