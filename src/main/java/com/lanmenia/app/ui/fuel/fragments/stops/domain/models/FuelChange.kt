/*
 * Describes one change in a car's fuel level, as read from JSON by Gson. Helpers derive an
 * identifier, tell whether fuel was added and build a map position from the string coordinates.
 */
package com.lanmenia.app.ui.fuel.fragments.stops.domain.models

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.parseDoubleSafe

class FuelChange : Serializable {
    @SerializedName("fuel_before")
    @Expose
    var fuelBefore : Int = 0

    @SerializedName("fuel_change")
    @Expose
    var fuelChange : Int = 0

    @SerializedName("gmt")
    @Expose
    var gmt : String = ""

    @SerializedName("lat")
    @Expose
    var lat : String = ""

    @SerializedName("lng")
    @Expose
    var lng : String = ""

    @SerializedName("type")
    @Expose
    var type : String = ""

    @SerializedName("address")
    @Expose
    var address : String = ""

    @SerializedName("carLabel")
    @Expose
    var carLabel : String = ""

    @SerializedName("carNumber")
    @Expose
    var carNumber : String = ""

    @SerializedName("carId")
    @Expose
    var carId : Int? = null

    /**
     * Joins gmt and carId without a separator, so gmt "10" with carId 5 gives "105". A null carId
     * adds the text "null".
     */
    fun id() : String {
        return "$gmt$carId"
    }

    /**
     * Only a positive change counts, so zero and drops both give false.
     */
    fun isRefill () : Boolean {
        return fuelChange > 0
    }
    /**
     * Coordinates are kept as strings and parsed again on each call.
     */
    fun position () : LatLng {
        return LatLng(
            lat.parseDoubleSafe(),
            lng.parseDoubleSafe()
        )
    }
}
