/*
 * Holds the result string of a response that also extends RetrofitError, and makes that string
 * Parcelable by hand.
 */
package com.lanmenia.app.ui.menu.menu_container.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SetAndroidTokenResponse : RetrofitError(), Parcelable {

    @Expose
    @SerializedName("result")
    var result: String? = null

    /**
     * No file descriptors are written, so the flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only result goes into the parcel, so createFromParcel must read exactly one value back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(result)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when recreating the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SetAndroidTokenResponse> = object : Parcelable.Creator<SetAndroidTokenResponse> {
            override fun createFromParcel(parcel: Parcel): SetAndroidTokenResponse {
                return SetAndroidTokenResponse().apply {
                    result = parcel.readValue(String::class.java.classLoader) as String?
                }
            }

            override fun newArray(size: Int): Array<SetAndroidTokenResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
