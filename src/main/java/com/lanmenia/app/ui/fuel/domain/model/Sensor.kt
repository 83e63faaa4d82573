/*
 * Describes one sensor as Gson reads it: a label, a tank number, a type string and a list of
 * volume samples. The sensor can be passed through a Parcel, writing label, tank, volumes and type
 * in that order and reading them back in the same order.
 */
package com.lanmenia.app.ui.fuel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sensor : Parcelable {

    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("tank")
    @Expose
    var tank: Int = 0

    @SerializedName("volumes")
    @Expose
    var volumes: List<Volume> = ArrayList()

    @SerializedName("type")
    @Expose
    var type: String = ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(label)
        dest.writeValue(tank)
        // The volumes are written as a list between the scalar values, so the reader must call
        // readList at exactly this point.
        dest.writeList(volumes)
        dest.writeValue(type)
    }

    companion object {
        val TYPE_SENSOR: String = "sensor"
        val TYPE_CAN: String = "can"

        val TYPE_SENSOR_DIG = "FSDIG"

        val TYPE_SENSOR_ANA = "FSANA"

        val TYPE_SENSOR_SUMMARY = "SUMMARY"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Sensor> {

            override fun createFromParcel(`in`: Parcel): Sensor {
                val instance = Sensor()
                instance.label = `in`.readValue(String::class.java.classLoader) as String
                instance.tank = `in`.readValue(Int::class.java.classLoader) as Int
                // readList fills the empty ArrayList from the field initializer rather than
                // replacing it.
                `in`.readList(instance.volumes, Volume::class.java.classLoader)
                instance.type = `in`.readValue(String::class.java.classLoader) as String
                return instance
            }

            override fun newArray(size: Int): Array<Sensor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
