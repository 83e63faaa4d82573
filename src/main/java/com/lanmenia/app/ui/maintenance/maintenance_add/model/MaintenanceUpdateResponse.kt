/*
 * Result of a save request: a status string, with the two values the companion names, and an
 * optional list of per-key validation messages.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import com.lanmenia.app.network.api.model.RetrofitError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaintenanceUpdateResponse : RetrofitError() {

    companion object {
        val STATUS_SUCCESS = "success"
        val STATUS_ERROR = "error"
    }

    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("validation")
    var validation: List<MaintenanceValidationError>? = null
}
