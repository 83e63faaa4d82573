/*
 * Holds one volume sample as a nullable volume string and a gmt string. Samples can be parcelled
 * and compared with each other by gmt.
 */
package com.lanmenia.app.ui.fuel.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Volume : Parcelable, Comparable<Volume> {

    @SerializedName("volume")
    @Expose
    var volume: String? = null

    @SerializedName("gmt")
    @Expose
    var gmt: String = ""

    /**
     * This is a plain string comparison, so it gives time order only when every gmt string uses
     * the same fixed-width format; for example, "9:00" sorts after "10:00".
     */
    override fun compareTo(other: Volume): Int {
        return gmt.compareTo(other.gmt)
    }

    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // volume may be null; writeValue accepts null, and the String? cast on read keeps it null.
        dest.writeValue(volume)
        dest.writeValue(gmt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Volume> {
            override fun createFromParcel(`in`: Parcel): Volume {
                val volume = Volume()
                volume.volume = `in`.readValue(String::class.java.classLoader) as String?
                volume.gmt = `in`.readValue(String::class.java.classLoader) as String
                return volume
            }

            override fun newArray(size: Int): Array<Volume?> {
                return arrayOfNulls(size)
            }
        }
    }
}
