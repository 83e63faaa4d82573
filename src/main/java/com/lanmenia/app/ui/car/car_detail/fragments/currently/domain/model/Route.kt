/*
 * Describes one trip as a TimelineItem, filled by Gson from the JSON keys, and is Serializable
 * rather than Parcelable. Its start time serves as both the start date and the sort value.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import unnamed.TimelineItem
import unnamed.ListUtils
import com.google.gson.annotations.SerializedName

class Route : TimelineItem(), Serializable {

    @Expose
    @SerializedName("can_distance")
    var distance_can: Double = 0.toDouble()

    @Expose
    @SerializedName("gps_distance")
    var distance_gps: Double = 0.toDouble()

    @Expose
    @SerializedName("end")
    var end: Long = 0

    @Expose
    @SerializedName("idle_time")
    var idleTime: Double = 0.toDouble()

    var isActiveRoute: Boolean = false

    @Expose
    @SerializedName("private")
    var `private`: Boolean = false

    @Expose
    @SerializedName("start")
    var start: Long = 0

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("gpoints")
    var gpoints: String = ""

    /**
     * Defaults to a one-element list holding an empty string, not to an empty list.
     */
    var gpointsList: List<String> = ListUtils.listOf("")

    @Expose
    @SerializedName("distance")
    var distance: String = ""

    override fun getEndDate(): Long {
        return end
    }

    override fun getStartDate(): Long {
        return start
    }

    /**
     * Joins id and start as text, so id "7" with start 1500 gives "71500", and two routes with the
     * same id still differ by their start.
     */
    override fun getItemId(): String {
        return id + start
    }

    override fun getSortValue(): Long {
        return start
    }
}
