/*
 * Wraps a drivers-update response: Gson fills status and a list of Result entries, and the class
 * can be passed on as a Parcelable. In writeToParcel, status goes through writeValue and the list
 * through writeList, and createFromParcel reads them back in that order.
 */
package com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateDriversResponse : RetrofitError(), Parcelable {

    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("result")
    @Expose
    var result: List<Result?> = listOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeList(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDriversResponse> = object : Parcelable.Creator<UpdateDriversResponse> {
            override fun createFromParcel(parcel: Parcel): UpdateDriversResponse {
                val response = UpdateDriversResponse()
                response.status = parcel.readValue(String::class.java.classLoader) as String?
                val result = ArrayList<Result?>()
                // readList needs Result's class loader to rebuild each Result that writeList
                // stored. Elements come back in their original order, and null entries stay null.
                parcel.readList(result, Result::class.java.classLoader)
                // The rebuilt ArrayList replaces the empty default list.
                response.result = result
                return response
            }

            override fun newArray(size: Int): Array<UpdateDriversResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
