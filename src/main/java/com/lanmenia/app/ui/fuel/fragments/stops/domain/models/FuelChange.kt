package com.lanmenia.app.ui.fuel.fragments.stops.domain.models

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import unnamed.Exposed
import unnamed.SerializedName
import unnamed.parseDoubleSafe

class FuelChange : Serializable {
    @SerializedName("fuel_before")
    @Exposed
    var fuelBefore : Int = 0

    @SerializedName("fuel_change")
    @Exposed
    var fuelChange : Int = 0

    @SerializedName("gmt")
    @Exposed
    var gmt : String = ""

    @SerializedName("lat")
    @Exposed
    var lat : String = ""

    @SerializedName("lng")
    @Exposed
    var lng : String = ""

    @SerializedName("type")
    @Exposed
    var type : String = ""

    @SerializedName("address")
    @Exposed
    var address : String = ""

    @SerializedName("carLabel")
    @Exposed
    var carLabel : String = ""

    @SerializedName("carNumber")
    @Exposed
    var carNumber : String = ""

    @SerializedName("carId")
    @Exposed
    var carId : Int? = null

    /**
     * Key joins gmt and carId; a null carId adds the text "null", e.g. gmt "A", carId 7 gives
     * "A7".
     */
    fun id() : String {
        return "$gmt$carId"
    }

    /**
     * Zero and negative changes both count as not a refill.
     */
    fun isRefill () : Boolean {
        return fuelChange > 0
    }
    /**
     * Coordinates arrive as strings and are parsed only here, on each call.
     */
    fun position () : LatLng {
        return LatLng(
            lat.parseDoubleSafe(),
            lng.parseDoubleSafe()
        )
    }
}
