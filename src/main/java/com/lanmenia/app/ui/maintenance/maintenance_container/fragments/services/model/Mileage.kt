/*
 * Holds the mileage part of a service reminder as Gson maps it, with Long start, current and end
 * readings beside a text value and an integer status.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Mileage : Serializable {

    @Expose
    @SerializedName("value")
    var value: String? = ""

    @Expose
    @SerializedName("start")
    var start: Long? = 0

    @Expose
    @SerializedName("current")
    var current: Long? = 0

    @Expose
    @SerializedName("end")
    var end: Long? = 0

    @Expose
    @SerializedName("status")
    var status: Int? = 0


}
