/*
 * Gson-mapped response carrying a list of alert groups. It extends RetrofitError and can also
 * travel through a Parcel. Only result is written to the parcel, so nothing held by the
 * RetrofitError base survives the round trip.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.alerts.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.lanmenia.app.network.api.model.RetrofitError

import kotlin.jvm.JvmField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertGroupResponse() : RetrofitError(), Parcelable {
    @Expose
    @SerializedName("result")
    var result: List<Result> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList writes each Result through writeValue, so each element goes out as a
        // Parcelable.
        dest.writeList(result)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertGroupResponse> = object : Parcelable.Creator<AlertGroupResponse> {
            override fun createFromParcel(parcel: Parcel): AlertGroupResponse {
                return AlertGroupResponse().apply {
                    // readList appends into the new instance's empty list. This works because the
                    // default value is a mutable list even though the field is typed as List.
                    parcel.readList(result, Result::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<AlertGroupResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
