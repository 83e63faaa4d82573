/*
 * Wraps the JSON relays array as a list of Relay objects, extends RetrofitError and can be put in
 * a Parcel.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import unnamed.ListUtils
import com.google.gson.annotations.SerializedName

class RelayResponse : RetrofitError(), Parcelable {

    @Expose
    @SerializedName("relays")
    var relays: List<Relay> = ListUtils.emptyList()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the relays list goes into the parcel, and each Relay is written through its own
        // writeToParcel with its class name ahead of it.
        dest.writeList(relays)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RelayResponse> = object : Parcelable.Creator<RelayResponse> {
            override fun createFromParcel(source: Parcel): RelayResponse {
                val single = RelayResponse()
                // readList appends into the existing relays list and uses the Relay class loader
                // to find its CREATOR.
                source.readList(single.relays, Relay::class.java.classLoader)
                return single
            }

            override fun newArray(size: Int): Array<RelayResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
