/*
 * One alert type inside a group: its id, its display name and whether it can be created. It is
 * filled by Gson and can be sent through a Parcel. The parcel order is id, name, canCreate, which
 * differs from the declaration order. Both methods must follow the parcel order.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.alerts.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Type() : Parcelable {
    @Expose
    @SerializedName("can_create")
    var canCreate = false

    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("name")
    var name = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(id)
            writeValue(name)
            // The Boolean is boxed by writeValue and comes back as a boxed Boolean, which the read
            // side casts directly.
            writeValue(canCreate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type().apply {
                    id = parcel.readValue(String::class.java.classLoader) as String
                    name = parcel.readValue(String::class.java.classLoader) as String
                    // Must stay the third read to match the third write. An earlier position would
                    // hand a String to the Boolean cast.
                    canCreate = parcel.readValue(Boolean::class.java.classLoader) as Boolean
                }
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }
}
