package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import java.io.Serializable
import unnamed.Exposed
import unnamed.TimelineItem
import unnamed.ListUtils
import unnamed.SerializedName

class Route : TimelineItem(), Serializable {

    @Exposed
    @SerializedName("can_distance")
    var distance_can: Double = 0.toDouble()

    @Exposed
    @SerializedName("gps_distance")
    var distance_gps: Double = 0.toDouble()

    @Exposed
    @SerializedName("end")
    var end: Long = 0

    @Exposed
    @SerializedName("idle_time")
    var idleTime: Double = 0.toDouble()

    /**
     * This has no SerializedName, so it is not filled from JSON and stays false unless set in
     * code.
     */
    var isActiveRoute: Boolean = false

    @Exposed
    @SerializedName("private")
    var `private`: Boolean = false

    @Exposed
    @SerializedName("start")
    var start: Long = 0

    @Exposed
    @SerializedName("id")
    var id: String = ""

    @Exposed
    @SerializedName("gpoints")
    var gpoints: String = ""

    /**
     * This is not read from JSON and starts as a one-element list holding an empty string.
     */
    var gpointsList: List<String> = ListUtils.listOf("")

    @Exposed
    @SerializedName("distance")
    var distance: String = ""

    override fun getEndDate(): Long {
        return end
    }

    override fun getStartDate(): Long {
        return start
    }

    /**
     * Joins id and start with no separator, e.g. id "7" and start 1500 give "71500".
     */
    override fun getItemId(): String {
        return id + start
    }

    override fun getSortValue(): Long {
        return start
    }
}
