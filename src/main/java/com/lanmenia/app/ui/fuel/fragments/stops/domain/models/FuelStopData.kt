/*
 * Parcelable fuel stop record that stores its coordinates as floats, so it can be passed between
 * Android components. writeToParcel writes seven fields with writeValue, and CREATOR reads them
 * back in the same order, so the two sequences must stay in step. Records sort by their gmt string
 * in reverse, and the class offers the same refill and position helpers as FuelChange.
 */
package com.lanmenia.app.ui.fuel.fragments.stops.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

class FuelStopData : Parcelable, Comparable<FuelStopData> {
    var fuelChange : Int = 0
    var fuelBefore : Int = 0
    var gmt : String = ""
    var lat : Float = 0f
    var lng : Float = 0f
    var type : String = ""
    var address : String = ""

    /**
     * Compares the other record's gmt to this one, so sorting puts greater strings first: "b"
     * comes before "a". The order is by text, so it follows time order only when all gmt strings
     * share one fixed-width format.
     */
    override fun compareTo(other: FuelStopData): Int = other.gmt.compareTo(gmt)

    constructor(fuelChange : Int, fuelBefore : Int, gmt: String, lat : Float, lng: Float, type: String, address: String) {
        this.fuelChange = fuelChange
        this.fuelBefore = fuelBefore
        this.gmt = gmt
        this.lat = lat
        this.lng = lng
        this.type = type
        this.address = address
    }
    /**
     * Used by CREATOR, which then sets every field from the parcel.
     */
    constructor ()
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(this.fuelChange)
        dest.writeValue(this.fuelBefore)
        dest.writeValue(this.gmt)
        dest.writeValue(this.lat)
        dest.writeValue(this.lng)
        dest.writeValue(this.type)
        dest.writeValue(this.address)
    }

    fun isRefill () : Boolean {
        return fuelChange > 0
    }
    /**
     * Widens the stored floats to doubles, so any precision lost when the coordinates were stored
     * as floats stays lost.
     */
    fun position () : LatLng {
        return LatLng (
            lat.toDouble(),
            lng.toDouble()
        )
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<FuelStopData> = object : Parcelable.Creator<FuelStopData> {
            override fun createFromParcel(parcel: Parcel): FuelStopData {
                val obj = FuelStopData()
                // readValue returns an untyped value, so each cast must match the type written at
                // the same position, or a ClassCastException is thrown.
                obj.fuelChange = parcel.readValue(Int::class.java.classLoader) as Int
                obj.fuelBefore = parcel.readValue(Int::class.java.classLoader) as Int
                obj.gmt = parcel.readValue(String::class.java.classLoader) as String
                obj.lat = parcel.readValue(Float::class.java.classLoader) as Float
                obj.lng = parcel.readValue(Float::class.java.classLoader) as Float
                obj.type = parcel.readValue(String::class.java.classLoader) as String
                obj.address = parcel.readValue(String::class.java.classLoader) as String
                return obj
            }

            override fun newArray(size: Int): Array<FuelStopData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
