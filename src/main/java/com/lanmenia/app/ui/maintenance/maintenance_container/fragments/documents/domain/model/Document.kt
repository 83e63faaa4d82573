/*
 * Holds one maintenance document read by Gson from the API's JSON keys, with helpers for the list
 * screen: a search key built from title and car number, the elapsed share of the start to end
 * window, and status colour and text resources, where a done document shows the completed ones.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model

import com.livegps.R
import unnamed.MaintenanceFormFactory
import unnamed.StringMatcher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

class Document : Serializable {
    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("days_left")
    var remainingDays = 0

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("timestamp_start")
    var timestampStart: Int? = 0

    @Expose
    @SerializedName("timestamp_end")
    var timestampEnd: Int? = 0

    @Expose
    @SerializedName("licence_type")
    var licenceType: Int? = 0

    @Expose
    @SerializedName("status")
    var status: String? = ""

    @Expose
    @SerializedName("is_done")
    var isDone: Boolean? = false

    @Expose
    @SerializedName("car_id")
    var carId: String? = ""

    @Expose
    @SerializedName("car_number")
    var carNumber: String? = ""

    /**
     * Built once, on first access, from the normalized title and car number joined by a space,
     * with null fields treated as empty; later edits to either field do not change it.
     */
    val searchString: String by lazy {
        (StringMatcher.normalize(title ?: "").plus(" ")
            .plus(StringMatcher.normalize(carNumber ?: "")))
    }

    /**
     * Timestamps are epoch seconds, compared with the current time in seconds, and the result is
     * not clamped. Example: start 1000, end 2000, now 1500 gives 500 / 1000 = 0.5, and now 2500
     * gives 1.5.
     */
    fun calculateProgress(): Float {
        val startTimestamp: Int? = timestampStart
        val endTimestamp: Int? = timestampEnd

        if (startTimestamp != null && endTimestamp != null) {
            if (startTimestamp < endTimestamp) {
                val totalDuration = endTimestamp - startTimestamp
                val elapsedDuration =
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000 - startTimestamp
                return (elapsedDuration.toFloat() / totalDuration.toFloat())
            }
            // A window whose start is not before its end counts as fully elapsed, while a null
            // timestamp yields 0.
            return 1f
        }
        return 0f
    }

    fun determineStatusColor(): Int {
        // A null isDone counts as not done, so status picks the colour.
        return if (isDone == true) {
            R.color.maintenance_status_completed

        } else {
            MaintenanceFormFactory.getStatusColor(status)
        }
    }

    fun determineStatusText(): Int {
        return if (isDone == true) {
            R.string.completed
        } else {
            MaintenanceFormFactory.getStatusText(status, 1)
        }
    }

    fun fromApiService(): Boolean {
        // Only licence types 1, 2 and 3 give true; null or any other value gives false.
        return licenceType == TYPE_OCTA || licenceType == TYPE_TA || licenceType == TYPE_TACHO_CAL
    }

    companion object {
        val TYPE_OCTA = 1
        val TYPE_TA = 2
        val TYPE_TACHO_CAL = 3
    }


}
