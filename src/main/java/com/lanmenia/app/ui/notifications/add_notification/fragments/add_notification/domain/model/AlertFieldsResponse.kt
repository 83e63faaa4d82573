/*
 * Holds the list of field definitions that Gson reads from the "result" key. The whole response
 * can travel in a Parcel by writing and reading that one list.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertFieldsResponse : RetrofitError(), Parcelable {

    @Expose
    @SerializedName("result")
    var result: List<Result> = ArrayList()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this list goes into the Parcel, so createFromParcel must read exactly one list
        // back.
        dest.writeList(result)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertFieldsResponse> = object : Parcelable.Creator<AlertFieldsResponse> {
            override fun createFromParcel(`in`: Parcel): AlertFieldsResponse {
                return AlertFieldsResponse().apply {
                    // readList fills the empty ArrayList made by the field initializer, so that
                    // default must remain a mutable list.
                    `in`.readList(result, Result::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<AlertFieldsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
