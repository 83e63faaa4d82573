/*
 * Pairs a form field key with the error text returned for it, as read by Gson, and can be
 * parcelled as two values.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message : Parcelable {

    @Expose
    @SerializedName("field")
    var field: String = ""

    @Expose
    @SerializedName("error")
    var error: String = ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each String with its type, and createFromParcel reads them back in this
        // same order: field, then error.
        dest.writeValue(field)
        dest.writeValue(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(`in`: Parcel): Message {
                return Message().apply {
                    // The cast assumes a String was written in this slot, which holds while both
                    // properties stay non-null.
                    field = `in`.readValue(String::class.java.classLoader) as String
                    error = `in`.readValue(String::class.java.classLoader) as String
                }
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
