package com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataValues: Serializable {
    @Expose
    @SerializedName("ignition_time")
    var ignitionTime: Int? = null
    @Expose
    @SerializedName("mileage")
    var mileage: Int? = null
}
