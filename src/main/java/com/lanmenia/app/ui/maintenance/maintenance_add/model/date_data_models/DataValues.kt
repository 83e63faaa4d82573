package com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models

import java.io.Serializable

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

class DataValues: Serializable {
    @Exposed
    @SerializedName("ignition_time")
    var ignitionTime: Int? = null
    @Exposed
    @SerializedName("mileage")
    var mileage: Int? = null
}
