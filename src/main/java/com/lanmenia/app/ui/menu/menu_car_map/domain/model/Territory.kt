package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.mL
import unnamed.oO0

class Territory() : Parcelable {

    @mL
    @oO0("id")
    var id: String = ""

    @mL
    @oO0("name")
    var name: String = ""

    @mL
    @oO0("group_id")
    var groupId: String = ""

    @mL
    @oO0("square")
    var square: String = ""

    @mL
    @oO0("created")
    var created: String = ""

    @mL
    @oO0("updated")
    var updated: String = ""

    @mL
    @oO0("points")
    var points: String = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(groupId)
        dest.writeValue(square)
        dest.writeValue(created)
        dest.writeValue(updated)
        dest.writeValue(points)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Territory> =
            object : Parcelable.Creator<Territory> {

                override fun createFromParcel(parcel: Parcel): Territory {
                    return Territory().apply {
                        this.id = parcel.readValue(String::class.java.classLoader) as String
                        this.name = parcel.readValue(String::class.java.classLoader) as String
                        this.groupId = parcel.readValue(String::class.java.classLoader) as String
                        this.square = parcel.readValue(String::class.java.classLoader) as String
                        this.created = parcel.readValue(String::class.java.classLoader) as String
                        this.updated = parcel.readValue(String::class.java.classLoader) as String
                        this.points = parcel.readValue(String::class.java.classLoader) as String
                    }
                }

                override fun newArray(size: Int): Array<Territory?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
