/*
 * Holds a parsed alert listing reply. Gson fills status and list from their JSON keys, and the
 * class can also be written to and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle status first, then the list. Only these two are written, so any
 * state held by RetrofitError is not part of the parcel.
 */
package com.lanmenia.app.ui.notifications.added_notifications.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertListingResponse() : RetrofitError(), Parcelable {
    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("list")
    var list: MutableList<List> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(status)
        // Each entry goes through its own writeToParcel. On read, readList appends the entries
        // into the empty list of a fresh instance.
        dest.writeList(list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertListingResponse> = object : Parcelable.Creator<AlertListingResponse> {
            override fun createFromParcel(`in`: Parcel): AlertListingResponse {
                return AlertListingResponse().apply {
                    // The non-null cast requires that status was non-null when it was written.
                    status = `in`.readValue(String::class.java.classLoader) as String
                    `in`.readList(list, List::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<AlertListingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
