/*
 * Response wrapper adding data to the RetrofitError base; data starts as an empty Data unless the
 * JSON gives null.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaintenanceDetailCarResponse : RetrofitError(), Serializable {
    @SerializedName("data")
    @Expose
    var data: Data? = Data()
}
