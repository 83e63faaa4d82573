/*
 * Wraps a driving-times reply, made of a status string and a Result, for Gson decoding and for
 * passing through a Parcel. It also has RetrofitError as a supertype, so it can stand wherever
 * that type is expected.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.lanmenia.app.network.api.model.RetrofitError

import kotlin.jvm.JvmField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DrivingTimesResponse : RetrofitError, Parcelable {

    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("result")
    var result: Result = Result()

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status is written before the result, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(status)
        dest.writeValue(result)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DrivingTimesResponse> =
            object : Parcelable.Creator<DrivingTimesResponse> {
                override fun createFromParcel(`in`: Parcel): DrivingTimesResponse {
                    val drivingTimesResponse = DrivingTimesResponse()
                    drivingTimesResponse.status = `in`.readValue(String::class.java.classLoader) as String
                    // Result goes through writeValue and readValue, so it must be a type those
                    // methods can write and restore.
                    drivingTimesResponse.result = `in`.readValue(Result::class.java.classLoader) as Result
                    return drivingTimesResponse
                }

                override fun newArray(size: Int): Array<DrivingTimesResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
