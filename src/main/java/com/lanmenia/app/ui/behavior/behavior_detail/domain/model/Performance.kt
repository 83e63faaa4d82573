/*
 * Gson model for a period's performance block; distance, fuel, idling consumption and speed arrive
 * as preformatted strings with their units, while driving time, stops and both CO2 figures are
 * numbers.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Performance : Serializable {

    /**
     * total_distance : 169.1 km
     * driving_time : 320
     * co2 : 29.4
     * avg_co2 : 207.9
     * fuel_consumed : 11.8 l
     * avg_fuel_consumption : 6.96 l/100km
     * excessive_idling_consumption : 0.45
     * stops : 187
     * avg_speed : 38.21 km/h
     */

    @Expose
    @SerializedName("total_distance")
    var totalDistance: String? = null

    @Expose
    @SerializedName("driving_time")
    var drivingTime: Int? = null

    @Expose
    @SerializedName("co2")
    var co2: Double? = null

    @Expose
    @SerializedName("avg_co2")
    var avgCo2: Double? = null

    @Expose
    @SerializedName("fuel_consumed")
    var fuelConsumed: String? = null

    @Expose
    @SerializedName("avg_fuel_consumption")
    var avgFuelConsumption: String? = null

    @Expose
    @SerializedName("excessive_idling_consumption")
    var excessiveIdlingConsumption: String? = null

    @Expose
    @SerializedName("stops")
    var stops: Int? = null

    @Expose
    @SerializedName("avg_speed")
    var avgSpeed: String? = null

    override fun toString(): String {
        // Joins all nine fields with no separators, so the sample values produce 169.1
        // km32029.4207.911.8 l6.96 l/100km0.4518738.21 km/h; any null field appears as null.
        return totalDistance + drivingTime + co2 + avgCo2 + fuelConsumed + avgFuelConsumption + excessiveIdlingConsumption + stops + avgSpeed
    }
}
