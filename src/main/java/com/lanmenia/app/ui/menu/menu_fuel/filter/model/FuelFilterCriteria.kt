package com.lanmenia.app.ui.menu.menu_fuel.filter.model

import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import java.io.Serializable

/**
 * The fuel summary filter: period in milliseconds, type (0 refills and drains, 1 refills only,
 * 2 drains only) and car id -> chosen; a car not in the map counts as chosen.
 */
class FuelFilterCriteria(
    val fromTime: Long,
    val toTime: Long,
    val typeIndex: Int,
    val selectedVehicles: HashMap<String, Boolean>
) : Serializable {

    fun matches(change: FuelChange): Boolean {
        val typeOk = when (typeIndex) {
            1 -> change.isRefill()
            2 -> !change.isRefill()
            else -> true
        }
        return typeOk && selectedVehicles[change.carId.toString()] != false
    }

    companion object {
        fun defaultTypeIndex() = 0
    }
}
