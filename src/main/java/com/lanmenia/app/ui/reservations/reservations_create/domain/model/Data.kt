/*
 * Holds the two vehicle lists that Gson reads from a response's "data" object, one recommended and
 * one other.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarCalendarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    /**
     * Gson fills this from the "recommended" key, so the property's own spelling has no effect on
     * parsing; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("recommended")
    var recomended: List<CarCalendarData>? = null
    @Expose
    @SerializedName("other")
    var other: List<CarCalendarData>? = null
}
