/*
 * Territory record decoded by Gson, with every field a String that defaults to empty. It is
 * Parcelable so it can travel inside TerritoriesResponse. writeToParcel writes the seven fields in
 * one fixed order and CREATOR reads them back in that same order. Because every field is a String,
 * a mismatched order would not fail but would silently put values into the wrong fields.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Territory() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("group_id")
    var groupId: String = ""

    @Expose
    @SerializedName("square")
    var square: String = ""

    @Expose
    @SerializedName("created")
    var created: String = ""

    @Expose
    @SerializedName("updated")
    var updated: String = ""

    @Expose
    @SerializedName("points")
    var points: String = ""

    override fun describeContents(): Int = 0

    /**
     * Each string goes through writeValue, which stores a type tag before the value, so it must be
     * read with readValue and not readString.
     */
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

                // A field added to the class needs a write and a read at the same position in both
                // sequences. A null read back fails the String cast.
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
