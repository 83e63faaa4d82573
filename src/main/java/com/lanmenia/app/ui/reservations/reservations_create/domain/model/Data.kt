package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarCalendarData
import unnamed.Exposed
import unnamed.SerializedName

/**
 * Holds the vehicle lists of a reservations response; both stay null when the matching JSON key is
 * absent.
 */
class Data {
    @Exposed
    @SerializedName("recommended")
    var recomended: List<CarCalendarData>? = null
    @Exposed
    @SerializedName("other")
    var other: List<CarCalendarData>? = null
}
