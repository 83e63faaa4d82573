package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable

import unnamed.Expose
import unnamed.SerializedName

class RepairCostsResponse : RetrofitError(), Serializable {

    /**
     * Defaults to empty, which the view model shows as the no-entries state.
     */
    @SerializedName("data")
    @Expose
    var data: List<RepairCost> = emptyList()

}
