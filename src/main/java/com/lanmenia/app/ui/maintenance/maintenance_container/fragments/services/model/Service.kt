/*
 * Models one maintenance service as Gson reads it from the services list: its car, title, done
 * flag, status and nested reminders, plus a lazily built search key.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model

import java.io.Serializable

import unnamed.StringMatcher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Service : Serializable {

    @Expose
    @SerializedName("id")
    var id: Int? = 0

    @Expose
    @SerializedName("car_id")
    var carId: Int? = 0

    @Expose
    @SerializedName("car_number")
    var carNumber: String? = ""

    @Expose
    @SerializedName("title")
    var title: String? = ""

    /**
     * ServicesViewModel treats 1 as done and 0 as open; a status of 3 also counts as finished
     * there.
     */
    @Expose
    @SerializedName("is_done")
    var isDone: Int? = 0

    @Expose
    @SerializedName("status")
    var status: Int? = 0

    @Expose
    @SerializedName("gps_or_can")
    var gpsOrCan: String? = ""

    @Expose
    @SerializedName("reminders")
    var reminders: Reminders? = Reminders()

    /**
     * Computed once, on first read, from the normalized title and car number joined by a space; a
     * null part becomes an empty string, and later edits to either field are not reflected.
     */
    val searchStrings: String by lazy {
        (title?.let { StringMatcher.normalize(it) } ?: "") + " " + (carNumber?.let { StringMatcher.normalize(it) } ?: "")

    }

}
