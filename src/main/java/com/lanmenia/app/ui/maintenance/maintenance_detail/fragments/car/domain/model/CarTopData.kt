/*
 * A plain mutable holder with no Gson annotations and no Serializable marker, grouping values that
 * are set in code.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model

import java.util.TimeZone

class CarTopData() {
    var carNumber: String? = ""
    var address: String? = ""
    var state: String? = ""
    var stateChange: Int? = 0
    /**
     * The default zone is taken when the instance is created.
     */
    var tz: TimeZone = TimeZone.getDefault()
    var lat: String? = ""
    var lng: String? = ""
    var title: String? = ""
    var driverData: Pair<String?, String?> = Pair("", "")
    var fuelData: Pair<String?, String?> = Pair("", "")
}
