/*
 * Holds one fuel change event that Gson fills from JSON and that can be passed through a Parcel.
 * The Parcel write order of the fields must match the read order in CREATOR. Since the class has a
 * no-arg constructor, the field defaults (0 or the empty string) remain when a key is missing from
 * the JSON.
 */
package com.lanmenia.app.ui.fuel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Change : Parcelable {

    @SerializedName("fuel_change")
    @Expose
    var fuelChange: Int = 0

    @SerializedName("fuel_before")
    @Expose
    var fuelBefore: Int = 0

    @SerializedName("gmt")
    @Expose
    var gmt: String = ""

    @SerializedName("lat")
    @Expose
    var lat: String = ""

    @SerializedName("lng")
    @Expose
    var lng: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("address")
    @Expose
    var address: String = ""

    /**
     * Coordinates come in as strings and are parsed here. If parsing fails, the parsed values fall
     * back to 0.0. Because lat is parsed first, a lat of "54.6" with an empty lng gives
     * LatLng(54.6, 0.0).
     */
    fun getLocation(): LatLng {
        var lat = 0.0
        var lng = 0.0
        try {
            lat = this@Change.lat.toDouble()
            lng = this@Change.lng.toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return LatLng(lat, lng)
    }

    /**
     * Only a positive change counts as a refill; 0 and negative values do not.
     */
    fun isRefill(): Boolean {
        return fuelChange > 0
    }

    // Parceable
    override fun describeContents() = 0

    /**
     * writeValue tags each value with its type, so readValue in createFromParcel returns a boxed
     * Int or a String in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(fuelChange)
        dest.writeValue(fuelBefore)
        dest.writeValue(gmt)
        dest.writeValue(lat)
        dest.writeValue(lng)
        dest.writeValue(type)
        dest.writeValue(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Change> {

            // Each read must follow the exact order of writeToParcel; swapping two lines would
            // make a cast fail or put values in the wrong fields.
            override fun createFromParcel(`in`: Parcel): Change {
                val instance = Change()
                instance.fuelChange = `in`.readValue(Int::class.java.classLoader) as Int
                instance.fuelBefore = `in`.readValue(Int::class.java.classLoader) as Int
                instance.gmt = `in`.readValue(String::class.java.classLoader) as String
                instance.lat = `in`.readValue(String::class.java.classLoader) as String
                instance.lng = `in`.readValue(String::class.java.classLoader) as String
                instance.type = `in`.readValue(String::class.java.classLoader) as String
                instance.address = `in`.readValue(String::class.java.classLoader) as String
                return instance
            }

            override fun newArray(size: Int): Array<Change?> {
                return arrayOfNulls(size)
            }
        }
    }
}
