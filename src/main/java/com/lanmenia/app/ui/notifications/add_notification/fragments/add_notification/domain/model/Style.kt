/*
 * Holds layout hints for one form field, read by Gson from hyphenated keys such as "margin-top",
 * and parcelled as three tagged values.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Style : Parcelable {

    /**
     * Gson keeps these defaults when a key is absent, so a missing style gives margins of 0 and no
     * bottom border.
     */
    @Expose
    @SerializedName("margin-top")
    var marginTop: Int = 0

    @Expose
    @SerializedName("margin-bottom")
    var marginBottom: Int = 0

    @Expose
    @SerializedName("border-bottom")
    var borderBottom: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue boxes and tags each Int and Boolean, and createFromParcel casts them back in
        // the order marginTop, marginBottom, borderBottom.
        dest.writeValue(marginTop)
        dest.writeValue(marginBottom)
        dest.writeValue(borderBottom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = object : Parcelable.Creator<Style> {
            override fun createFromParcel(`in`: Parcel): Style {
                return Style().apply {
                    marginTop = `in`.readValue(Int::class.java.classLoader) as Int
                    marginBottom = `in`.readValue(Int::class.java.classLoader) as Int
                    borderBottom = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                }
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }
    }
}
