/*
 * Response body for the fleet request: the inherited RetrofitError part plus the list under
 * "data", which stays empty when that key is absent.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FleetResponse : RetrofitError(), Serializable {
    @Expose
    @SerializedName("data")
    var data: List<Fleet> = emptyList()
}
