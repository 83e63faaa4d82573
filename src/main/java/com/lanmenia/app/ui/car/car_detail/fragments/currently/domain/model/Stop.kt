/*
 * Describes one stop as a TimelineItem, filled by Gson from the JSON keys, and lets it travel in a
 * Parcel. writeToParcel writes eight values and the creator reads them back in the same order, so
 * the two must change together. The start time doubles as the start date and the sort value.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import unnamed.TimelineItem
import com.google.gson.annotations.SerializedName

class Stop : TimelineItem(), Parcelable {

    @Expose
    @SerializedName("address")
    var address: String? = null

    /**
     * This field is nullable, so it stays null when Gson finds no duration value.
     */
    @Expose
    @SerializedName("duration")
    var duration: Int? = null

    @Expose
    @SerializedName("end")
    var end: Long = 0

    @Expose
    @SerializedName("lat")
    var lat: String? = null

    @Expose
    @SerializedName("lng")
    var lng: String? = null

    @Expose
    @SerializedName("private")
    var `private`: Boolean = false

    @Expose
    @SerializedName("start")
    var start: Long = 0

    @Expose
    @SerializedName("id")
    var id: String = ""

    override fun describeContents() = 0
    override fun getEndDate(): Long {
        return end
    }

    override fun getStartDate(): Long {
        return start
    }

    /**
     * Joins id and start as text, so id "3" with start 900 gives "3900".
     */
    override fun getItemId(): String {
        return id + start
    }

    override fun getSortValue(): Long {
        return start
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a null marker for a null lat, lng, address or duration, and readValue
        // turns that marker back into null.
        dest.writeValue(id)
        dest.writeValue(start)
        dest.writeValue(end)
        dest.writeValue(lat)
        dest.writeValue(lng)
        dest.writeValue(address)
        dest.writeValue(duration)
        dest.writeValue(`private`)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Stop> = object : Parcelable.Creator<Stop> {
            override fun createFromParcel(source: Parcel): Stop {
                val single = Stop()
                // The non-null casts for id, start, end and private expect the values that
                // writeToParcel always puts in those slots, while the nullable casts below accept
                // a null slot.
                single.id = source.readValue(String::class.java.classLoader) as String
                single.start = source.readValue(Long::class.java.classLoader) as Long
                single.end = source.readValue(Long::class.java.classLoader) as Long
                single.lat = source.readValue(String::class.java.classLoader) as String?
                single.lng = source.readValue(String::class.java.classLoader) as String?
                single.address = source.readValue(String::class.java.classLoader) as String?
                single.duration = source.readValue(Int::class.java.classLoader) as Int?
                single.`private` = source.readValue(Boolean::class.java.classLoader) as Boolean
                return single
            }

            override fun newArray(size: Int): Array<Stop?> {
                return arrayOfNulls(size)
            }
        }
    }
}
