/*
 * Groups two driver records read from JSON keys driver1 and driver2. Detail's mapping and its
 * search use only the first.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Drivers : Serializable {
    @SerializedName("driver1")
    @Expose
    var driverData: DriverData = DriverData()

    @SerializedName("driver2")
    @Expose
    var driver2: DriverData = DriverData()
}
