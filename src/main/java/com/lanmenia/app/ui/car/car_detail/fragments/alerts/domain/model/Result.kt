/*
 * One alert group as read from JSON: its name, its id and the alert types it contains, also sent
 * through a Parcel. writeToParcel and createFromParcel must keep the same order, groupName,
 * groupId, then types. Changing one without the other makes every later field read the wrong
 * value.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.alerts.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result() : Parcelable {
    @Expose
    @SerializedName("group_name")
    var groupName = ""

    @Expose
    @SerializedName("group")
    var groupId = ""

    @Expose
    @SerializedName("types")
    var types: List<Type> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // writeValue also accepts null, but a null written here makes the String cast on the
            // read side throw. Both strings must be non-null when the object is parceled.
            writeValue(groupName)
            writeValue(groupId)
            writeList(types)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result().apply {
                    groupName = parcel.readValue(String::class.java.classLoader) as String
                    groupId = parcel.readValue(String::class.java.classLoader) as String
                    // Appends into the fresh, empty mutable list, using the class loader of Type
                    // so its CREATOR is found.
                    parcel.readList(types, Type::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
