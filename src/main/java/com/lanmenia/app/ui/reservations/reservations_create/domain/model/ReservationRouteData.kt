package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import unnamed.Exposed
import unnamed.SerializedName

/**
 * Route details; each field stays null when its key is missing from the JSON.
 */
class ReservationRouteData {
    @Exposed
    @SerializedName("distance")
    var distance: String? = null
    @Exposed
    @SerializedName("polyline")
    var polyline: String? = null
    @Exposed
    @SerializedName("duration")
    var duration: Double? = null
}
