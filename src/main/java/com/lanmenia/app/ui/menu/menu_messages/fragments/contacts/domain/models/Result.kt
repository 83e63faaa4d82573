/*
 * Holds one contact entry that Gson fills from the JSON keys car_number, uid and fullname, and
 * that moves between Android components as a Parcelable. writeToParcel and CREATOR must agree on
 * field order: uid, then fullname, then carNumber.
 */
package com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result() : Parcelable {

    @SerializedName("car_number")
    @Expose
    var carNumber: String? = null
    @SerializedName("uid")
    @Expose
    var uid: String = ""
    @SerializedName("fullname")
    @Expose
    var fullname: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(uid)
        parcel.writeValue(fullname)
        parcel.writeValue(carNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                val result = Result()
                // Values come back in the same order writeToParcel wrote them, and changing the
                // order on only one side would put values into the wrong fields. Only carNumber is
                // cast as nullable, because it is the only nullable property.
                result.uid = parcel.readValue(String::class.java.classLoader) as String
                result.fullname = parcel.readValue(String::class.java.classLoader) as String
                result.carNumber = parcel.readValue(String::class.java.classLoader) as String?
                return result
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
