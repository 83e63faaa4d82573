/*
 * Carries a from/to time window as four strings: hour and minute for the start, then hour and
 * minute for the end. Gson fills them from the hour_from, minute_from, hour_to and minute_to keys.
 * The class is parceled on its own and also nested inside List, whose readValue reaches this
 * CREATOR.
 */
package com.lanmenia.app.ui.notifications.added_notifications.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Hours() : Parcelable {
    @Expose
    @SerializedName("hour_from")
    var hourFrom: String = ""

    @Expose
    @SerializedName("minute_from")
    var minuteFrom: String = ""

    @Expose
    @SerializedName("hour_to")
    var hourTo: String = ""

    @Expose
    @SerializedName("minute_to")
    var minuteTo: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel. All four values are strings, so swapping two
        // writes would swap the values on read without any error.
        dest.writeValue(hourFrom)
        dest.writeValue(minuteFrom)
        dest.writeValue(hourTo)
        dest.writeValue(minuteTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hours> = object : Parcelable.Creator<Hours> {
            override fun createFromParcel(`in`: Parcel): Hours {
                return Hours().apply {
                    // Each cast is non-null, so none of the four fields may hold null when
                    // parceled.
                    hourFrom = `in`.readValue(String::class.java.classLoader) as String
                    minuteFrom = `in`.readValue(String::class.java.classLoader) as String
                    hourTo = `in`.readValue(String::class.java.classLoader) as String
                    minuteTo = `in`.readValue(String::class.java.classLoader) as String
                }
            }

            override fun newArray(size: Int): Array<Hours?> {
                return arrayOfNulls(size)
            }
        }
    }
}
