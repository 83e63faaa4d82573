package com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error fields come from RetrofitError; the payload is under "data".
 */
class MaintenanceDateDataResponse : RetrofitError(), Serializable {
    @Expose
    @SerializedName("data")
    var data = Data()
}
