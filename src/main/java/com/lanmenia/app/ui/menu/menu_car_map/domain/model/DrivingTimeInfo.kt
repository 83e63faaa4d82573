/*
 * Holds one driver's driving and rest times decoded from JSON by Gson, and carries them between
 * Android components as a Parcelable. Gson fills the fields by their serialized names.
 * writeToParcel and CREATOR then move all eleven fields through a Parcel in one fixed order that
 * both sides must keep. Every field starts non-null, so a freshly built instance parcels without
 * nulls.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DrivingTimeInfo : Parcelable {

    @Expose
    @SerializedName("current_state")
    var currentState: String = ""

    @Expose
    @SerializedName("source")
    var source: String = ""

    @Expose
    @SerializedName("driver_id")
    var driverId: String = ""

    @Expose
    @SerializedName("driver_name")
    var driverName: String = ""

    @Expose
    @SerializedName("driving_now")
    var drivingNow: String = ""

    @Expose
    @SerializedName("until_rest")
    var untilRest: String = ""

    @Expose
    @SerializedName("today")
    var today: Today = Today()

    @Expose
    @SerializedName("week")
    var week: Week = Week()

    @Expose
    @SerializedName("next_daily_rest")
    var nextDailyRest: Int = 0

    @Expose
    @SerializedName("next_daily_rest_remaining")
    var nextDailyRestRemaining: Int = 0

    @Expose
    @SerializedName("next_weekly_rest")
    var nextWeeklyRest: Long = 0

    /**
     * CREATOR uses this no-argument constructor to build an empty instance before filling each
     * field from the parcel.
     */
    constructor() {}

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue tags each value with its type, which lets readValue restore it. Any write added,
     * removed or reordered here needs the same change in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(currentState)
        dest.writeValue(source)
        dest.writeValue(driverId)
        dest.writeValue(driverName)
        dest.writeValue(drivingNow)
        dest.writeValue(untilRest)
        dest.writeValue(today)
        dest.writeValue(week)
        // writeValue boxes the Int and Long fields, and the casts in createFromParcel unbox them
        // again.
        dest.writeValue(nextDailyRest)
        dest.writeValue(nextDailyRestRemaining)
        dest.writeValue(nextWeeklyRest)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DrivingTimeInfo> =
            object : Parcelable.Creator<DrivingTimeInfo> {
                override fun createFromParcel(`in`: Parcel): DrivingTimeInfo {
                    val drivingTimeInfo = DrivingTimeInfo()
                    // Each read takes the next value in write order. A cast to a type other than
                    // the one written throws ClassCastException.
                    drivingTimeInfo.currentState = `in`.readValue(String::class.java.classLoader) as String
                    drivingTimeInfo.source = `in`.readValue(String::class.java.classLoader) as String
                    drivingTimeInfo.driverId = `in`.readValue(String::class.java.classLoader) as String
                    drivingTimeInfo.driverName = `in`.readValue(String::class.java.classLoader) as String
                    drivingTimeInfo.drivingNow = `in`.readValue(String::class.java.classLoader) as String
                    drivingTimeInfo.untilRest = `in`.readValue(String::class.java.classLoader) as String
                    drivingTimeInfo.today = `in`.readValue(Today::class.java.classLoader) as Today
                    drivingTimeInfo.week = `in`.readValue(Week::class.java.classLoader) as Week
                    drivingTimeInfo.nextDailyRest = `in`.readValue(Int::class.java.classLoader) as Int
                    drivingTimeInfo.nextDailyRestRemaining =
                        `in`.readValue(Int::class.java.classLoader) as Int
                    drivingTimeInfo.nextWeeklyRest =
                        `in`.readValue(Long::class.java.classLoader) as Long
                    return drivingTimeInfo
                }

                // Returns an all-null array that the Parcel framework fills when it reads arrays
                // of this type.
                override fun newArray(size: Int): Array<DrivingTimeInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
