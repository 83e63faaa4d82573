/*
 * Gson model for one vehicle in the fleet list. It holds the vehicle's number, driver, label,
 * icon, average fuel consumption, engine hours and odometer as nullable strings under their
 * serialized names. Being Serializable, whole instances can be passed in a Bundle or Intent.
 * searchString gives a single text to match a search query against.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model

import unnamed.StringMatcher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Fleet : Serializable {
    @Expose
    @SerializedName("car_number")
    var carNumber: String? = null

    @Expose
    @SerializedName("driver")
    var driver: String? = null

    @Expose
    @SerializedName("avg_fuel_cons")
    var avgFuelCons: String? = null

    @Expose
    @SerializedName("car_id")
    var carId: String? = null

    @Expose
    @SerializedName("engine_hours")
    var engineHours: String? = null

    @Expose
    @SerializedName("car_label")
    var carLabel: String? = null

    @Expose
    @SerializedName("odometer")
    var odometer: String? = null

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    // Normalized car number, driver and label, used for filtering
    val searchString: String by lazy {
        // Lazy, so it is built on first read and cached, and later changes to the three fields are
        // not reflected. A null field becomes an empty part; for example, with only driver set,
        // the result is the normalized driver with a space on each side.
        StringMatcher.normalize(carNumber ?: "") + " " +
                StringMatcher.normalize(driver ?: "") + " " +
                StringMatcher.normalize(carLabel ?: "")
    }
}
