/*
 * Carries a car id, a command id and a command name between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: one long, then two
 * strings.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.model

import android.os.Parcel
import android.os.Parcelable

data class CommandGeneralInfo (
    val carId: Long,
    val commandId: String,
    val commandName: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(carId)
            writeString(commandId)
            writeString(commandName)
        }
    }
    override fun describeContents(): Int = 0
    /**
     * The companion is named CREATOR so that Android can find it when it rebuilds the object from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommandGeneralInfo> {
        override fun createFromParcel(parcel: Parcel): CommandGeneralInfo {
            return CommandGeneralInfo(parcel)
        }
        override fun newArray(size: Int): Array<CommandGeneralInfo?> {
            return arrayOfNulls(size)
        }
    }
}
