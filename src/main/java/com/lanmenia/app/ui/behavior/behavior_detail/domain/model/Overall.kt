/*
 * Gson model for the overall block: vehicle and driver counts, a numeric value, its letter grade
 * and a place, each left null when the JSON omits it.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Overall : Serializable {

    @Expose
    @SerializedName("vehicle_count")
    var vehicleCount: Int? = null

    @Expose
    @SerializedName("driver_count")
    var driverCount: Int? = null

    @Expose
    @SerializedName("value")
    var value: Double? = null

    @Expose
    @SerializedName("grade")
    var grade: String? = null

    @Expose
    @SerializedName("place")
    var place: Int? = null

}
