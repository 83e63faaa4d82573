package com.lanmenia.app.ui.fuel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Carries a fuel reply: a list of sensors and a list of changes. Gson fills both lists, and they
 * can be passed through a Parcel. Only these two lists are written to the Parcel.
 */
class FuelResponse : RetrofitError(), Parcelable {

    @SerializedName("sensors")
    @Expose
    var sensors: List<Sensor> = ArrayList()

    @SerializedName("changes")
    @Expose
    var changes: List<Change> = ArrayList()

    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Sensors are written before changes; createFromParcel reads them back in that order.
        dest.writeList(sensors)
        dest.writeList(changes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FuelResponse> {
            override fun createFromParcel(`in`: Parcel): FuelResponse {
                val responseList = FuelResponse()
                // readList appends into the ArrayList instances created by the field initializers,
                // so the lists begin empty and are filled in place.
                `in`.readList(responseList.sensors, Sensor::class.java.classLoader)
                `in`.readList(responseList.changes, Change::class.java.classLoader)
                return responseList
            }

            override fun newArray(size: Int): Array<FuelResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
