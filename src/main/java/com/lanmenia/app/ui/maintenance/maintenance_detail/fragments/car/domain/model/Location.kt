/*
 * Coordinates stay as strings, so callers must parse them before any numeric use; state is nested
 * as its own object.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Location : Serializable {
    @SerializedName("state")
    @Expose
    var state: State? = State()

    @SerializedName("address")
    @Expose
    var address: String? = ""

    @SerializedName("lat")
    @Expose
    var lat: String? = ""

    @SerializedName("lng")
    @Expose
    var lng: String? = ""

    @SerializedName("icon")
    @Expose
    var icon: String? = ""

    /**
     * An absent key leaves 0, the same as a real 0.
     */
    @SerializedName("direction")
    @Expose
    var direction: Int? = 0
}
