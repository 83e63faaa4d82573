/*
 * Parcelable description of a camera. writeToParcel and createFromParcel must keep the same field
 * order. Each nullable Int or Boolean is written as a 0/1 presence flag, followed by the value
 * only when present. Nullable strings go straight through writeString.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CameraMapped(
        val id: Int,
        val name: String,
        val integrationId: Int,
        val channelId: Int?,
        val type: String?,
        val changeQuality: Boolean?,
        val liveStreamLength: Int? = 90
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(integrationId)
        // For example, channelId 5 writes 1 then 5, while null writes only 0.
        if (channelId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(channelId)
        }
        parcel.writeString(type)
        if (changeQuality == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The boolean is stored as 1 for true and 0 for false, and it is read back as true for
            // any nonzero value.
            parcel.writeInt(if (changeQuality) 1 else 0)
        }
        if (liveStreamLength == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(liveStreamLength)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<CameraMapped> {
        override fun createFromParcel(parcel: Parcel): CameraMapped {
            // Kotlin evaluates these arguments left to right, so the reads consume the parcel in
            // write order. A flag of 0 gives null here, not the default of 90.
            return CameraMapped(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CameraMapped?> {
            return arrayOfNulls(size)
        }
    }
}
