/*
 * Response model extending RetrofitError whose details list is filled by Gson from the "details"
 * JSON field. Only the details list goes into the parcel; createFromParcel builds a fresh instance
 * and reads the entries back into its list.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.ListUtils
import kotlin.collections.List

class CarLastRoute : RetrofitError(), Parcelable {
    @SerializedName("details")
    @Expose
    var details: List<Detail> = ListUtils.emptyList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(details as List<*>?)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field rather than a getter, which is what
         * Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CarLastRoute> = object : Parcelable.Creator<CarLastRoute> {
            override fun createFromParcel(input: Parcel): CarLastRoute {
                val instance = CarLastRoute()
                // readList adds the parcelled entries into the existing details list object and
                // uses the Detail class loader to rebuild each entry.
                input.readList(instance.details as List<*>, Detail::class.java.classLoader)
                return instance
            }

            override fun newArray(size: Int): Array<CarLastRoute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
