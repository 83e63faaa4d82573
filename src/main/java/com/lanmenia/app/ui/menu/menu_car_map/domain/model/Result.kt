/*
 * Holds two DrivingTimeInfo values, driver1 and driver2, which Gson decodes from JSON and which
 * pass between Android components as a Parcelable. writeToParcel and CREATOR must handle the two
 * fields in the same order.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result() : Parcelable {

    @Expose
    @SerializedName("driver1")
    var driver1: DrivingTimeInfo = DrivingTimeInfo()

    @Expose
    @SerializedName("driver2")
    var driver2: DrivingTimeInfo = DrivingTimeInfo()

    override fun describeContents(): Int = 0

    /**
     * Each value goes through writeValue, so DrivingTimeInfo must be a type that Parcel can write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(driver1)
        dest.writeValue(driver2)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {

            // Reads driver1 and then driver2, matching the write order. A null read back fails the
            // non-null cast.
            override fun createFromParcel(parcel: Parcel): Result {
                return Result().apply {
                    this.driver1 = parcel.readValue(DrivingTimeInfo::class.java.classLoader) as DrivingTimeInfo
                    this.driver2 = parcel.readValue(DrivingTimeInfo::class.java.classLoader) as DrivingTimeInfo
                }
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }

        }
    }
}
