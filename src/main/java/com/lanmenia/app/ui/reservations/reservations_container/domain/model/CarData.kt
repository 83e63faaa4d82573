/*
 * Gson model of a car as shown in the calendar: label, number, icon, state, a thumbnail URL and
 * its Position.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarData : Serializable {
    @SerializedName("car_label")
    @Expose
    var carLabel: String? = null

    @SerializedName("car_number")
    @Expose
    var carNumber: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    /**
     * id is a Long here, while CarCalendarData.id is an Int.
     */
    @SerializedName("id")
    @Expose
    var id: Long? = null

    /**
     * The JSON key img_thumb is read into imgUrl.
     */
    @SerializedName("img_thumb")
    @Expose
    var imgUrl: String? = null

    @SerializedName("position")
    @Expose
    var position: Position? = null

    @SerializedName("state")
    @Expose
    var state: String? = null
}
