package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable
import java.util.ArrayList

import unnamed.Exposed
import unnamed.SerializedName

/**
 * CAN and GPS distances are kept apart, both defaulting to 0.0. Coord must stay Serializable for
 * this class to serialize.
 */
class LastRoute : Serializable {

    @Exposed
    @SerializedName("can_distance")
    var distanceCAN: Double = 0.0

    @Exposed
    @SerializedName("gps_distance")
    var distanceGPS: Double = 0.0

    @Exposed
    @SerializedName("active")
    var active: Boolean = false

    @Exposed
    @SerializedName("coords")
    var coords: ArrayList<Coord> = ArrayList()

}
