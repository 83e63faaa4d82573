/*
 * Wraps the list of compartments that Gson reads from JSON in a response type that extends
 * RetrofitError and can be passed through an Android Parcel. Only the compartments list is written
 * and read, and each element is handled by Compartment's own Parcelable code.
 */
package com.lanmenia.app.ui.temperature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarrierTemperatureResponse : RetrofitError(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarrierTemperatureResponse> = object : Parcelable.Creator<CarrierTemperatureResponse> {

            override fun createFromParcel(source: Parcel): CarrierTemperatureResponse {
                return CarrierTemperatureResponse().apply {
                    // readList fills the new list with Compartment objects, using Compartment's
                    // class loader to find their CREATOR. It must mirror the single writeList call
                    // in writeToParcel.
                    compartments = mutableListOf<Compartment>().apply {
                        source.readList(this, Compartment::class.java.classLoader)
                    }
                }
            }

            override fun newArray(size: Int): Array<CarrierTemperatureResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("compartments")
    @Expose
    var compartments: MutableList<Compartment> = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(compartments)
    }
}
