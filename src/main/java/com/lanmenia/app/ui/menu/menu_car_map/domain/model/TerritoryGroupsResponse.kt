/*
 * Response extending RetrofitError whose Gson "list" field holds items of the List type named
 * here. The items are parceled as one list so the response can move between Android components.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TerritoryGroupsResponse : RetrofitError(), Parcelable {

    @Expose
    @SerializedName("list")
    var list: MutableList<List> = mutableListOf()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(list)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TerritoryGroupsResponse> =
            object : Parcelable.Creator<TerritoryGroupsResponse> {

                // readList appends into the fresh empty list and uses List's class loader for the
                // items that writeList wrote.
                override fun createFromParcel(parcel: Parcel): TerritoryGroupsResponse {
                    return TerritoryGroupsResponse().apply {
                        parcel.readList(
                            this.list,
                            List::class.java.classLoader
                        )
                    }
                }

                override fun newArray(size: Int): Array<TerritoryGroupsResponse?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
