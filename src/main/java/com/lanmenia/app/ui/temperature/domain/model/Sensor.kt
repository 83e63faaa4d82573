/*
 * Models one sensor as its tank number, its label and its temperature readings, filled from JSON
 * by Gson and parceled for Android. The parcel order is label, then tank, then the readings list,
 * which differs from the order the fields are declared in. createFromParcel reads in exactly the
 * writeToParcel order.
 */
package com.lanmenia.app.ui.temperature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sensor : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sensor> = object : Parcelable.Creator<Sensor> {
            override fun createFromParcel(source: Parcel): Sensor {
                return Sensor().apply {
                    label = source.readValue(String::class.java.classLoader) as String
                    // writeValue boxes tank as an Integer, so readValue returns an Integer that
                    // the cast to Int unboxes.
                    tank = source.readValue(Int::class.java.classLoader) as Int
                    temperature = mutableListOf<Temperature>().apply {
                        source.readList(this, Temperature::class.java.classLoader)
                    }
                }
            }

            override fun newArray(size: Int): Array<Sensor?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("tank")
    @Expose
    var tank: Int = 0

    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("temperature")
    @Expose
    var temperature: List<Temperature> = emptyList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(label)
        dest.writeValue(tank)
        dest.writeList(temperature)
    }
}
