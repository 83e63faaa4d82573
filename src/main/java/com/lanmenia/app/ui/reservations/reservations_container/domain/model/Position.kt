/*
 * Gson model of a car's map position: latitude, longitude and a direction integer, each left null
 * when its key is absent.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Position : Serializable {
    @SerializedName("direction")
    @Expose
    var direction: Int? = null

    @SerializedName("lat")
    @Expose
    var lat: Double? = null

    @SerializedName("lng")
    @Expose
    var lng: Double? = null

}
