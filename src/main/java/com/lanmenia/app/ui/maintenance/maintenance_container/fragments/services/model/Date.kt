/*
 * Holds the date part of a service reminder as Gson maps it: a text value, integer start, current
 * and end points, and an integer status code.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Date : Serializable {

    @Expose
    @SerializedName("value")
    var value: String? = ""

    @Expose
    @SerializedName("start")
    var start: Int? = 0

    @Expose
    @SerializedName("current")
    var current: Int? = 0

    @Expose
    @SerializedName("end")
    var end: Int? = 0

    @Expose
    @SerializedName("status")
    var status: Int? = 0


}
