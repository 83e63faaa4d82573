/*
 * Groups extra vehicle readings decoded by Gson into optional fuel changes, four lists of
 * ExtendedData and a list of Common, and can be Java-serialized.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelTanksChangesResponse

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Extended : Serializable {

    /**
     * Stays null when the JSON has no fuel_changes entry, while the lists start empty.
     */
    @Expose
    @SerializedName("fuel_changes")
    var fuelChanges: FuelTanksChangesResponse? = null

    /**
     * The keys "Fuel tanks" and "Temperature" must match the JSON exactly, including the space and
     * the capitals.
     */
    @Expose
    @SerializedName("Fuel tanks")
    var fuelTanks: ArrayList<ExtendedData> = ArrayList()

    @Expose
    @SerializedName("other")
    var other: ArrayList<ExtendedData> = ArrayList()

    @Expose
    @SerializedName("Temperature")
    var temperature: ArrayList<ExtendedData> = ArrayList()

    @Expose
    @SerializedName("carrier_temperature")
    var carrierTemperature: ArrayList<ExtendedData> = ArrayList()

    @Expose
    @SerializedName("common")
    var common: ArrayList<Common> = ArrayList()

}
