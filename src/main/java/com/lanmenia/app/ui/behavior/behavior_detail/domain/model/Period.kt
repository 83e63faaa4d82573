package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Results for the chosen date range: performance totals, per-metric grades, an overall grade and
 * value, and the place among drivers. In the sample the overall value 0.1081 is a fraction, unlike
 * the 0–100 scale BehaviorProgress expects, so a caller would have to convert it.
 */
class Period : Serializable {

    /**
     * performance : {"total_distance":"169.1 km","driving_time":320,"co2":29.4,"avg_co2":207.9,"fuel_consumed":"11.8 l","avg_fuel_consumption":"6.96 l/100km","excessive_idling_consumption":"0.45","stops":187,"avg_speed":"38.21 km/h"}
     * metrics : [{"id":"accelerations","title":"Accelerations","description":"Small acceleration - Higher rate factor +0.25; Moderate acceleration - Higher rate factor +0.5; Suboptimal acceleration - Lower rate factor -0.5; Wrong acceleration - Lower rate factor -1","unit_of_measurement":"events","value":0,"grade":"A"},{"id":"break","title":"Breaks","description":"Small break - Higher rate factor +0.25; Moderate break - Higher rate factor +0.5; Suboptimal break - Lower rate factor -0.5; Wrong break - Lower rate factor -1","unit_of_measurement":"events","value":0,"grade":"A"},{"id":"overspeed","title":"Overspeeding","description":"N1 <18000 kg - *6-10km/h - Higher rate factor +0.25; 10-20km/h - Higher rate factor +0.5; 20-50km/h - Lower rate factor -0.5; 50+km/h - Lower rate factor -1;\r  M1 <3500 kg - 11-20km/h - Higher rate factor +0.25; 21-30km/h - Higher rate factor +0.5; 31-50km/h - Lower rate factor -0.5; 51+km/h - Lower rate factor -1;","unit_of_measurement":"events","value":6,"grade":"D"},{"id":"corners","title":"Corners","description":"Small corner - Higher rate factor +0.25; Moderate corner - Higher rate factor +0.5; Suboptimal corner - Lower rate factor -0.5; Wrong corner - Lower rate factor -1","unit_of_measurement":"events","value":0,"grade":"A"}]
     * grade : B
     * value : 0.1081
     * place : 3
     */

    @Expose
    @SerializedName("driven_drivers")
    var drivenDrivers: List<String>? = null

    /**
     * The list of car identifiers for the period; it is absent in the sample and then stays null.
     */
    @Expose
    @SerializedName("driven_cars")
    var drivenCars: List<String>? = null

    @Expose
    @SerializedName("performance")
    var performance: Performance? = null

    @Expose
    @SerializedName("grade")
    var grade: String? = null

    /**
     * The same value appears as the last grade_history entry in the sample (0.1081, grade B).
     */
    @Expose
    @SerializedName("value")
    var value: Double? = null

    @Expose
    @SerializedName("place")
    var place: Int? = null

    /**
     * The sample holds four metrics (accelerations, break, overspeed, corners); neither their
     * order nor their number is fixed here.
     */
    @Expose
    @SerializedName("metrics")
    var metrics: List<Metric>? = null

}
