/*
 * Gson model of a reservation route: duration as an Int, distance as a string and a polyline
 * string, each null when its key is missing.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Route : Serializable {
    @SerializedName("duration")
    @Expose
    var duration: Int? = null

    @SerializedName("distance")
    @Expose
    var distance: String? = null

    @SerializedName("polyline")
    @Expose
    var polyline: String? = null
}
