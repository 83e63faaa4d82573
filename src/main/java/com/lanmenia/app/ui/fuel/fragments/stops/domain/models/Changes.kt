package com.lanmenia.app.ui.fuel.fragments.stops.domain.models

import java.io.Serializable

import unnamed.Exposed
import unnamed.SerializedName

/**
 * The constructor lists replace the empty defaults; the fields hold those same list objects, not
 * copies.
 */
class Changes (
    sensors: ArrayList<FuelChange> = ArrayList(),
    cans: ArrayList<FuelChange> = ArrayList()
) : Serializable {
    @SerializedName("sensor")
    @Exposed
    var sensor : List<FuelChange> = ArrayList()

    @SerializedName("can")
    @Exposed
    var can : List<FuelChange> = ArrayList()
    init {
        sensor = sensors
        can = cans
    }
}
