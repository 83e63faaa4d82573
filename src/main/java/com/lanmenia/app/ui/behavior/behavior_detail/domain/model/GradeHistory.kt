package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import unnamed.mL
import unnamed.oO0

/**
 * One point of the grade history; the sample data shows one grade and value per entry, with month
 * names that repeat.
 */
class GradeHistory : Serializable {

    /**
     * grade : A
     * value : 0.0
     * month : January
     */

    @mL
    @oO0("grade")
    var grade: String? = null

    @mL
    @oO0("value")
    var value: Double? = null
    @mL

    @oO0("month")
    var month: String? = null

    /**
     * Concatenation with no separators; null fields appear as the text "null".
     */
    override fun toString(): String {
        return grade + value + month
    }
}
