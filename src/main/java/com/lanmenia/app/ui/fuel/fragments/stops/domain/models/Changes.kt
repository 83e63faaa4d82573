/*
 * Holds two lists of fuel changes under the JSON keys "sensor" and "can", each defaulting to an
 * empty list.
 */
package com.lanmenia.app.ui.fuel.fragments.stops.domain.models

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Changes (
    sensors: ArrayList<FuelChange> = ArrayList(),
    cans: ArrayList<FuelChange> = ArrayList()
) : Serializable {
    @SerializedName("sensor")
    @Expose
    var sensor : List<FuelChange> = ArrayList()

    @SerializedName("can")
    @Expose
    var can : List<FuelChange> = ArrayList()
    /**
     * Runs after the property initializers, so the passed lists replace the empty defaults.
     */
    init {
        sensor = sensors
        can = cans
    }
}
