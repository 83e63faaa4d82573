/*
 * Wraps a list of Territory items that Gson decodes under "list" and extends RetrofitError. The
 * list is parceled so the response can be passed between Android components.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TerritoriesResponse : RetrofitError(), Parcelable {

    @Expose
    @SerializedName("list")
    var list: MutableList<Territory> = mutableListOf()

    override fun describeContents(): Int = 0

    /**
     * writeList records the size and then writes each Territory through writeValue.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(list)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TerritoriesResponse> =
            object : Parcelable.Creator<TerritoriesResponse> {

                // readList appends into the fresh empty list and uses Territory's class loader to
                // rebuild each item.
                override fun createFromParcel(parcel: Parcel): TerritoriesResponse {
                    return TerritoriesResponse().apply {
                        parcel.readList(
                            this.list,
                            Territory::class.java.classLoader
                        )
                    }
                }

                override fun newArray(size: Int): Array<TerritoriesResponse?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
