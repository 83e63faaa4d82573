/*
 * Gson model nested under a reservation's reservation_unit key. It pairs the unit's id with its
 * object and car, and each of these stays null when its key is missing.
 */
package com.lanmenia.app.ui.reservations.reservations_map.model

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarData
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.HomeObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReservationUnit {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    /**
     * The JSON key "object" is read into homeObject.
     */
    @SerializedName("object")
    @Expose
    var homeObject: HomeObject? = null

    @SerializedName("car")
    @Expose
    var car: CarData? = null
}
