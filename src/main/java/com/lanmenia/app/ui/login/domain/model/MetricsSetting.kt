/*
 * Unit choices stored as nullable strings, plus one display flag.
 */
package com.lanmenia.app.ui.login.domain.model

class MetricsSetting {

    var distance: String? = null
    var temperature: String? = null
    var volume: String? = null
    var fuel_consumption: String? = null
    var weight: String? = null
    /**
     * Unlike the other fields this one is non-null and defaults to false.
     */
    var show_both_temp_measures: Boolean = false
}
