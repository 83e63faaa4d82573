package com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Mileage and ignition time, kept separately for CAN and GPS sources.
 */
class Data: Serializable {
    @Expose
    @SerializedName("can")
    var can = DataValues()
    @Expose
    @SerializedName("gps")
    var gps = DataValues()
}
