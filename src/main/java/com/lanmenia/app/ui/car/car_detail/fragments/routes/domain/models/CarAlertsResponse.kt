/*
 * Holds the alerts list that Gson parses from a response, and makes it Parcelable so Android can
 * pass it between components. Writing stores the list with writeList, and reading fills the new
 * instance's empty list in place with readList.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import kotlin.jvm.JvmField
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarAlertsResponse : RetrofitError(), Parcelable {

    /**
     * List here resolves to the alert model class in this package, so each JSON array entry
     * becomes one of those Parcelable objects.
     */
    @Expose
    @SerializedName("list")
    var list = mutableListOf<List>()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarAlertsResponse> {
            override fun createFromParcel(parcel: Parcel): CarAlertsResponse {
                val response = CarAlertsResponse()
                // The class loader of the model class lets readList find its CREATOR for each
                // element.
                parcel.readList(response.list, List::class.java.classLoader)
                return response
            }

            override fun newArray(size: Int): Array<CarAlertsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
