/*
 * Holds the flat list of sensors from a temperature response, extending RetrofitError and
 * implementing Parcelable. Only the sensors list goes through the parcel, written with writeList
 * and read back by CREATOR.
 */
package com.lanmenia.app.ui.temperature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemperatureResponse : RetrofitError(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemperatureResponse> = object : Parcelable.Creator<TemperatureResponse> {
            override fun createFromParcel(source: Parcel): TemperatureResponse {
                val temperatureResponse = TemperatureResponse()
                // readList appends to the list that the new instance already owns. That list
                // starts empty, so the result holds exactly the parceled sensors.
                source.readList(temperatureResponse.sensors, Sensor::class.java.getClassLoader())
                return temperatureResponse
            }

            override fun newArray(size: Int): Array<TemperatureResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("sensors")
    @Expose
    var sensors: MutableList<Sensor> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(sensors)
    }
}
