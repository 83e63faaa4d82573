package com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models

import java.io.Serializable

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

/**
 * Mileage and ignition time, kept separately for CAN and GPS sources.
 */
class Data: Serializable {
    @Exposed
    @SerializedName("can")
    var can = DataValues()
    @Exposed
    @SerializedName("gps")
    var gps = DataValues()
}
