/*
 * Status value with lastChecked as an integer defaulting to 0; Location holds one, so it must stay
 * Serializable.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class State:Serializable {
    @SerializedName("value")
    @Expose
    var value: String? = ""

    @SerializedName("last_checked")
    @Expose
    var lastChecked: Int? = 0
}
