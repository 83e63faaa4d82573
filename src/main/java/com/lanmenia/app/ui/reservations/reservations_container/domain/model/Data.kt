/*
 * Holds the calendar payload split into active and inactive CarCalendarData lists; either list
 * stays null when its key is absent.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("active")
    @Expose
    var active: List<CarCalendarData>? = null

    @SerializedName("inactive")
    @Expose
    var inactive: List<CarCalendarData>? = null
}
