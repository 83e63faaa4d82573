/*
 * Holds the engine-hours part of a service reminder as Gson maps it; unlike the date and mileage
 * parts, start, current and end are Double, so fractional hours are kept.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EngineHours : Serializable {

    @Expose
    @SerializedName("value")
    var value: String? = ""

    @Expose
    @SerializedName("start")
    var start: Double? = 0.0

    @Expose
    @SerializedName("current")
    var current: Double? = 0.0

    @Expose
    @SerializedName("end")
    var end: Double? = 0.0

    @Expose
    @SerializedName("status")
    var status: Int? = 0


}
