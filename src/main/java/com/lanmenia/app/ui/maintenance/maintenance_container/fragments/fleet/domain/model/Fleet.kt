package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model

import unnamed.StringMatcher
import unnamed.mL
import unnamed.oO0
import java.io.Serializable

class Fleet : Serializable {
    @mL
    @oO0("car_number")
    var carNumber: String? = null

    @mL
    @oO0("driver")
    var driver: String? = null

    @mL
    @oO0("avg_fuel_cons")
    var avgFuelCons: String? = null

    @mL
    @oO0("car_id")
    var carId: String? = null

    @mL
    @oO0("engine_hours")
    var engineHours: String? = null

    @mL
    @oO0("car_label")
    var carLabel: String? = null

    @mL
    @oO0("odometer")
    var odometer: String? = null

    @mL
    @oO0("icon")
    var icon: String? = null

    // Normalized car number, driver and label, used for filtering
    val searchString: String by lazy {
        StringMatcher.normalize(carNumber ?: "") + " " +
                StringMatcher.normalize(driver ?: "") + " " +
                StringMatcher.normalize(carLabel ?: "")
    }
}
