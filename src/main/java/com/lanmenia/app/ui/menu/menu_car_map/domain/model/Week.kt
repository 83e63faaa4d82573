/*
 * Holds weekly counters decoded by Gson: current, remaining, previous and next values, plus used
 * and maximum counts for two allowances. It is Parcelable and writes the eight Ints in a fixed
 * order that CREATOR reads back in the same order.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Week : Parcelable {

    @Expose
    @SerializedName("current")
    var current: Int = 0

    @Expose
    @SerializedName("remaining")
    var remaining: Int = 0

    /**
     * The JSON key starts with a digit, which a Kotlin name cannot, so SerializedName maps it onto
     * a name ending in _10h. The same applies to the three fields below.
     */
    @Expose
    @SerializedName("10h_driving_extensions")
    var drivingExtensions_10h: Int = 0

    @Expose
    @SerializedName("10h_driving_extensions_max")
    var drivingExtensionsMax_10h: Int = 0

    @Expose
    @SerializedName("9h_rest_shortening")
    var restShortening_9h: Int = 0

    @Expose
    @SerializedName("9h_rest_shortening_max")
    var restShorteningMax_9h: Int = 0

    @Expose
    @SerializedName("previous")
    var previous: Int = 0

    @Expose
    @SerializedName("next")
    var next: Int = 0

    override fun describeContents(): Int = 0

    /**
     * Every field is written as a boxed Int via writeValue, so the read side must use readValue
     * with an Int cast in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(current)
        dest.writeValue(remaining)
        dest.writeValue(drivingExtensions_10h)
        dest.writeValue(drivingExtensionsMax_10h)
        dest.writeValue(restShortening_9h)
        dest.writeValue(restShorteningMax_9h)
        dest.writeValue(previous)
        dest.writeValue(next)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Week> = object : Parcelable.Creator<Week> {

            // Because all eight are Int, a reordered read raises no error. If
            // drivingExtensions_10h were 1 and drivingExtensionsMax_10h 2, swapping their reads
            // would show 2 of 1. A null read back fails the cast.
            override fun createFromParcel(parcel: Parcel): Week {
                return Week().apply {
                    this.current = parcel.readValue(Int::class.java.classLoader) as Int
                    this.remaining = parcel.readValue(Int::class.java.classLoader) as Int
                    this.drivingExtensions_10h = parcel.readValue(Int::class.java.classLoader) as Int
                    this.drivingExtensionsMax_10h =
                        parcel.readValue(Int::class.java.classLoader) as Int
                    this.restShortening_9h = parcel.readValue(Int::class.java.classLoader) as Int
                    this.restShorteningMax_9h = parcel.readValue(Int::class.java.classLoader) as Int
                    this.previous = parcel.readValue(Int::class.java.classLoader) as Int
                    this.next = parcel.readValue(Int::class.java.classLoader) as Int
                }
            }

            override fun newArray(size: Int): Array<Week?> {
                return arrayOfNulls(size)
            }

        }
    }
}
