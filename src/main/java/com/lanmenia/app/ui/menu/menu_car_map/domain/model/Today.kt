/*
 * Holds current, remaining and resting counts from JSON, each defaulting to 0. It parcels them as
 * three boxed Ints that are read back in write order.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Today : Parcelable {

    @Expose
    @SerializedName("current")
    var current: Int = 0

    @Expose
    @SerializedName("remaining")
    var remaining: Int = 0

    @Expose
    @SerializedName("resting")
    var resting: Int = 0

    override fun describeContents(): Int = 0

    /**
     * The order is current, remaining, resting, and CREATOR must read them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(current)
        dest.writeValue(remaining)
        dest.writeValue(resting)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Today> = object : Parcelable.Creator<Today> {

            // All three are Int, so a swapped read compiles and runs without error. With current
            // 30 and remaining 60, reading remaining first would give current 60 and remaining 30.
            override fun createFromParcel(parcel: Parcel): Today {
                return Today().apply {
                    this.current = parcel.readValue(Int::class.java.classLoader) as Int
                    this.remaining = parcel.readValue(Int::class.java.classLoader) as Int
                    this.resting = parcel.readValue(Int::class.java.classLoader) as Int
                }
            }

            override fun newArray(size: Int): Array<Today?> {
                return arrayOfNulls(size)
            }

        }
    }
}
