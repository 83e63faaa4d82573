/*
 * Route fields that Gson reads from a response: distance text, a polyline string and a numeric
 * duration; each stays null when its key is missing.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReservationRouteData {
    @Expose
    @SerializedName("distance")
    var distance: String? = null
    @Expose
    @SerializedName("polyline")
    var polyline: String? = null
    @Expose
    @SerializedName("duration")
    var duration: Double? = null
}
