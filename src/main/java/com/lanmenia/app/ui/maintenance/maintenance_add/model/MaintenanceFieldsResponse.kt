/*
 * Wraps the form's field list, read from the JSON "data" key into serviceFields, on top of
 * RetrofitError.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaintenanceFieldsResponse : RetrofitError(), Serializable {

    @Expose
    @SerializedName("data")
    var serviceFields: List<MaintenanceField> = listOf()
}
