/*
 * Carries one map object's coordinates, numeric id, name and color string between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the five fields in
 * the same order and with the same types, or values land in the wrong fields.
 */
package com.lanmenia.app.ui.map_territory

import android.os.Parcel
import android.os.Parcelable

class ObjectDetails(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var detailsId: Int = -1,
    var name: String = "",
    var color: String = "#1087D2"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(detailsId)
        out.writeString(name)
        out.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<ObjectDetails> {

        /**
         * Reads back in the exact order writeToParcel wrote, so the two doubles come back as
         * latitude then longitude.
         */
        override fun createFromParcel(parcel: Parcel): ObjectDetails {
            return ObjectDetails(
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                detailsId = parcel.readInt(),
                name = parcel.readString()!!,
                color = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ObjectDetails?> {
            return arrayOfNulls(size)
        }

    }

}
