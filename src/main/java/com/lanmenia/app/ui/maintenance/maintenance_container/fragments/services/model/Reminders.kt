/*
 * Groups the date, mileage and engine-hours readings of one service; each defaults to an empty
 * instance, though the nullable types still allow null.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reminders : Serializable {
    @Expose
    @SerializedName("date")
    var date: Date? = Date()

    @Expose
    @SerializedName("mileage")
    var mileage: Mileage? = Mileage()

    @Expose
    @SerializedName("engine_hours")
    var engineHours: EngineHours? = EngineHours()
}
