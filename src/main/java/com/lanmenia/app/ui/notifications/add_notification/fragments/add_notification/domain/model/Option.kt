/*
 * Describes one choice offered by a field definition: a value to submit and a title to show,
 * filled by Gson and parcelled as two tagged values.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Option : Parcelable {

    @Expose
    @SerializedName("value")
    var value: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters here: createFromParcel reads value first and title second, so swapping
        // either side would put the title into value.
        dest.writeValue(value)
        dest.writeValue(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun createFromParcel(`in`: Parcel): Option {
                return Option().apply {
                    value = `in`.readValue(String::class.java.classLoader) as String
                    title = `in`.readValue(String::class.java.classLoader) as String
                }
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
