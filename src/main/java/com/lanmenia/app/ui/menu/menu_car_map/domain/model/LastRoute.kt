/*
 * Holds the latest route's CAN and GPS distances, an active flag and its coordinates, all decoded
 * by Gson.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastRoute : Serializable {

    @Expose
    @SerializedName("can_distance")
    var distanceCAN: Double = 0.0

    @Expose
    @SerializedName("gps_distance")
    var distanceGPS: Double = 0.0

    @Expose
    @SerializedName("active")
    var active: Boolean = false

    /**
     * Java serialization of this object also needs each Coord to be Serializable.
     */
    @Expose
    @SerializedName("coords")
    var coords: ArrayList<Coord> = ArrayList()

}
