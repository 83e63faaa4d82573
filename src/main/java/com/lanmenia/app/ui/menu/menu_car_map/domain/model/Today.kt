package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.mL
import unnamed.oO0

class Today : Parcelable {

    @mL
    @oO0("current")
    var current: Int = 0

    @mL
    @oO0("remaining")
    var remaining: Int = 0

    @mL
    @oO0("resting")
    var resting: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(current)
        dest.writeValue(remaining)
        dest.writeValue(resting)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Today> = object : Parcelable.Creator<Today> {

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
