/*
 * Gson model of a car's home object, read from the JSON key "object"; unlike the other models its
 * fields are non-null with defaults.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeObject : Serializable {
    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("name")
    var name = ""

    /**
     * Read from center_lat and center_lng; a missing key leaves the default 0.0.
     */
    @Expose
    @SerializedName("center_lat")
    var lat = 0.0

    @Expose
    @SerializedName("center_lng")
    var lng = 0.0
}
