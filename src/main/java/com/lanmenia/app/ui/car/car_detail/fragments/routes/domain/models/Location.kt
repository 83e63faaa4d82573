/*
 * Holds the coordinates and optional address of an alert, filled by Gson and parceled as a nested
 * value inside the alert model. The three fields are written with writeValue and read back in the
 * same order: lat, lng, address.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Location() : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location {
                val location = Location()
                // lat and lng are written as non-null Doubles, so these casts hold.
                location.lat = source.readValue(Double::class.java.classLoader) as Double
                location.lng = source.readValue(Double::class.java.classLoader) as Double
                // address can be null, so its cast is to String?.
                location.address = source.readValue(String::class.java.classLoader) as String?
                return location
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Expose
    @SerializedName("lat")
    var lat: Double = 0.0

    @Expose
    @SerializedName("lng")
    var lng: Double = 0.0

    /**
     * A JSON null makes this null, and a missing key leaves the empty default.
     */
    @Expose
    @SerializedName("address")
    var address: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(lat)
        dest.writeValue(lng)
        dest.writeValue(address)
    }
}
