/*
 * Carries an id, a name and a color that Gson fills, and passes them through a Parcel in that
 * order.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Inside this package the plain name List means this class and not the Kotlin collection, because
 * same-package declarations take priority over default imports.
 */
class List : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("color")
    var color: String = ""

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the three strings back in this same order, so changing one side
     * without the other swaps the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(color)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<List> =
            object : Parcelable.Creator<List> {
                override fun createFromParcel(`in`: Parcel): List {
                    val list = List()
                    list.id = `in`.readValue(String::class.java.classLoader) as String
                    list.name = `in`.readValue(String::class.java.classLoader) as String
                    list.color = `in`.readValue(String::class.java.classLoader) as String
                    return list
                }

                // Returns an all-null array that the Parcel framework fills when it reads arrays
                // of this type.
                override fun newArray(size: Int): Array<List?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
