package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One scored driving metric; value is an event count (the sample shows 0 and 6) paired with a
 * letter grade.
 */
class Metric : Serializable {

    /**
     * id : accelerations
     * title : Accelerations
     * description : Small acceleration - Higher rate factor +0.25; Moderate acceleration - Higher rate factor +0.5; Suboptimal acceleration - Lower rate factor -0.5; Wrong acceleration - Lower rate factor -1
     * unit_of_measurement : events
     * value : 0
     * grade : A
     */

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Human-readable scoring rules from the server, shown as received.
     */
    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * Mapped from unit_of_measurement; the sample value is "events".
     */
    @Expose
    @SerializedName("unit_of_measurement")
    var unit: String? = null

    @Expose
    @SerializedName("value")
    var value: Double? = null

    @Expose
    @SerializedName("grade")
    var grade: String? = null

}
