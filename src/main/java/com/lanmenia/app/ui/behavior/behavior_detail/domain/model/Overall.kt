package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import unnamed.mL
import unnamed.oO0

/**
 * Aggregate standing across all drivers and vehicles.
 */
class Overall : Serializable {

    @mL
    @oO0("vehicle_count")
    var vehicleCount: Int? = null

    @mL
    @oO0("driver_count")
    var driverCount: Int? = null

    @mL
    @oO0("value")
    var value: Double? = null

    @mL
    @oO0("grade")
    var grade: String? = null

    /**
     * Rank among the counted drivers; nothing shown here bounds it.
     */
    @mL
    @oO0("place")
    var place: Int? = null

}
