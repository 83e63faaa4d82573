package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.mL
import unnamed.oO0

import java.io.Serializable

class FleetResponse : RetrofitError(), Serializable {
    @mL
    @oO0("data")
    var data: List<Fleet> = emptyList()
}
