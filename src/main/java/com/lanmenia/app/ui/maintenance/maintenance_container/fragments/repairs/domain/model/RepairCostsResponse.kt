/*
 * Wraps the server's list of repair costs under the data key and inherits the error fields from
 * RetrofitError; data defaults to an empty list.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RepairCostsResponse : RetrofitError(), Serializable {

    @SerializedName("data")
    @Expose
    var data: List<RepairCost> = emptyList()

}
