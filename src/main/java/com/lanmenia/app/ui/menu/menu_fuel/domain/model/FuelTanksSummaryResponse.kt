package com.lanmenia.app.ui.menu.menu_fuel.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange

/**
 * Response carrying the fuel tank summary as a list of fuel changes.
 */
class FuelTanksSummaryResponse : RetrofitError() {
    /**
     * Null unless populated, so callers must handle null apart from an empty list.
     */
    val data: List<FuelChange>? = null
}
