/*
 * Serializable latitude and longitude pair mapped from "lat" and "lng". Both default to 0.0, and
 * as a data class two instances are equal when both values match.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Coord(
    @SerializedName("lat")
    @Expose
    var lat: Double = 0.0,

    @SerializedName("lng")
    @Expose
    var lng: Double = 0.0
) : Serializable
