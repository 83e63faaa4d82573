/*
 * Gson model of one reservation destination, an address with a latitude and longitude, each field
 * left null when missing from the JSON.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Destination : Serializable {
    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("lat")
    @Expose
    var lat: Double? = null

    @SerializedName("lng")
    @Expose
    var lng: Double? = null
}
