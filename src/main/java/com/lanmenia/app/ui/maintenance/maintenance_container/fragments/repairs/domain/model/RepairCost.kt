/*
 * Holds one repair cost record read from JSON under the Gson names on each field. It also derives,
 * from three of its text fields, the combined text that the repairs list is filtered against.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.StringMatcher

/**
 * Repraircost modell
 */
class RepairCost : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("date_repair")
    @Expose
    var dateRepair: Int? = 0

    @SerializedName("cost")
    @Expose
    var cost: String? = ""

    @SerializedName("car_number")
    @Expose
    var carNumber: String? = ""

    @SerializedName("car_label")
    @Expose
    var carLabel: String? = ""

    @SerializedName("car_id")
    @Expose
    var carId: String? = ""

    /**
     * Meklēšanas teksts no title, carLabel un carNumber, pēc kura tiek filtrēts ar querry
     */
    val searchString: String by lazy {
        // The lazy delegate builds this text once, on first read, so later changes to title,
        // carLabel or carNumber are not reflected. Null parts are passed to normalize as empty
        // text.
        StringBuilder()
                .append(StringMatcher.normalize(title ?: ""))
                .append(" ")
                .append(StringMatcher.normalize(carLabel ?: ""))
                .append(" ")
                .append(StringMatcher.normalize(carNumber ?: ""))
                .toString()
    }

}
