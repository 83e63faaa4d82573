package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import unnamed.mL
import unnamed.oO0

/**
 * One scored driving metric; value is an event count (the sample shows 0 and 6) paired with a
 * letter grade.
 */
class Metric : Serializable {

    /**
     * id : accelerations
     * title : Accelerations
     * description : Small acceleration - Higher rate factor +0.25; Moderate acceleration - Higher rate factor +0.5; Suboptimal acceleration - Lower rate factor -0.5; Wrong acceleration - Lower rate factor -1
     * unit_of_measurement : events
     * value : 0
     * grade : A
     */

    @mL
    @oO0("id")
    var id: String? = null

    @mL
    @oO0("title")
    var title: String? = null

    /**
     * Human-readable scoring rules from the server, shown as received.
     */
    @mL
    @oO0("description")
    var description: String? = null

    /**
     * Mapped from unit_of_measurement; the sample value is "events".
     */
    @mL
    @oO0("unit_of_measurement")
    var unit: String? = null

    @mL
    @oO0("value")
    var value: Double? = null

    @mL
    @oO0("grade")
    var grade: String? = null

}
