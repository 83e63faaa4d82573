/*
 * Serializable counts of unread message kinds decoded by Gson, each defaulting to 0 when its key
 * is absent.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnreadItems : Serializable {

    @Expose
    @SerializedName("drivinglog_messages")
    var drivinglogMessages: Int = 0

    @Expose
    @SerializedName("garmin_messages")
    var garminMessages: Int = 0

    @Expose
    @SerializedName("rekonekt_messages")
    var rekonektMessages: Int = 0
}
