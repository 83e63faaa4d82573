/*
 * Holds the routes and stops of a period from JSON, extends RetrofitError and can be put in a
 * Parcel. Routes are written first and stops second, and the creator must read them back in that
 * same order.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import unnamed.ListUtils
import com.google.gson.annotations.SerializedName

class RoutePeriodResponse : RetrofitError(), Parcelable {

    @Expose
    @SerializedName("routes")
    var routes: MutableList<Route> = mutableListOf()

    @Expose
    @SerializedName("stops")
    var stops: MutableList<Stop> = ListUtils.emptyList()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Route is Serializable, so writeList stores each route through Java serialization, while
        // each Stop goes through its own writeToParcel.
        dest.writeList(routes)
        dest.writeList(stops)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RoutePeriodResponse> = object : Parcelable.Creator<RoutePeriodResponse> {
            override fun createFromParcel(source: Parcel): RoutePeriodResponse {
                val single = RoutePeriodResponse()
                // readList appends into the lists the new instance already holds instead of
                // replacing them.
                source.readList(single.routes, Route::class.java.classLoader)
                source.readList(single.stops, Stop::class.java.classLoader)
                return single
            }

            override fun newArray(size: Int): Array<RoutePeriodResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
