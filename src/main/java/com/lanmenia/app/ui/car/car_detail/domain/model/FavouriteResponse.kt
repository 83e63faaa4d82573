/*
 * Holds the boolean "status" of a favourite request, filled by Gson from the JSON field of that
 * name. Android components can pass it to each other because it is a Parcelable, which writes and
 * reads back only that one field.
 */
package com.lanmenia.app.ui.car.car_detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavouriteResponse() : RetrofitError(), Parcelable {
    @Expose
    @SerializedName("status")
    var status: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only status goes into the parcel, boxed by writeValue. createFromParcel must read it
        // back with readValue at the same position.
        dest.writeValue(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteResponse> = object : Parcelable.Creator<FavouriteResponse> {
            override fun createFromParcel(parcel: Parcel): FavouriteResponse {
                return FavouriteResponse().apply {
                    // The cast assumes the parcel holds the non-null Boolean written by
                    // writeToParcel.
                    status = parcel.readValue(Boolean::class.java.classLoader) as Boolean
                }
            }

            override fun newArray(size: Int): Array<FavouriteResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
