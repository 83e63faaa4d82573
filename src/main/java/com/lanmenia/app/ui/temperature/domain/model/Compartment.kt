/*
 * Models one compartment as a name string and the sensors in it, filled from JSON by Gson and able
 * to pass through a Parcel. writeToParcel writes the name and then the sensor list, and CREATOR
 * reads them back in that same order, so the two methods must change together.
 */
package com.lanmenia.app.ui.temperature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Compartment : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Compartment> = object : Parcelable.Creator<Compartment> {

            override fun createFromParcel(source: Parcel): Compartment {
                return Compartment().apply {
                    // The cast expects a non-null String at this position, which writeToParcel
                    // supplies from the non-null compartment field.
                    compartment = source.readValue(String::class.java.classLoader) as String
                    sensors = mutableListOf<Sensor>().apply {
                        source.readList(this, Sensor::class.java.classLoader)
                    }
                }
            }

            override fun newArray(size: Int): Array<Compartment?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("compartment")
    @Expose
    var compartment: String = ""

    @SerializedName("sensors")
    @Expose
    var sensors: MutableList<Sensor> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(compartment)
        dest.writeList(sensors)
    }
}
