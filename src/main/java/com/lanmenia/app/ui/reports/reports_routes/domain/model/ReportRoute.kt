/*
 * Holds one vehicle's route report as Gson parses it. Each field comes from a snake_case JSON key
 * and keeps its zero or empty default when that key is missing. The class is Serializable so it
 * can be passed whole between screens.
 */
package com.lanmenia.app.ui.reports.reports_routes.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportRoute : Serializable {

    @SerializedName("car_id")
    @Expose
    var carId: Int = 0

    @SerializedName("distance")
    @Expose
    var distance: Double = 0.0

    @SerializedName("can_distance")
    @Expose
    var distanceCAN: Double = 0.0

    @SerializedName("gps_distance")
    @Expose
    var distanceGPS: Double = 0.0

    @SerializedName("time_driven")
    @Expose
    var timeDriven: Int = 0

    @SerializedName("time_stopped")
    @Expose
    var timeStopped: Int = 0

    @SerializedName("avg_fuel")
    @Expose
    var avgFuel: Double = 0.0

    @SerializedName("avg_fuel_source")
    @Expose
    var avgFuelSource: String = ""

    /**
     * Names of the drivers on this route. It is empty when none are given, and the detail header
     * then hides the drivers row.
     */
    @SerializedName("drivers")
    @Expose
    var drivers: List<String> = listOf()
}
