/*
 * Carries one conversation member, an id and a type string, through Android parcels. writeToParcel
 * writes the id and then the type, and CREATOR reads them back in that same order, so both sides
 * must change together.
 */
package com.lanmenia.app.feature.messaging.conversation.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ConversationRespMember(val id: Int, val type: String) : Parcelable {

    companion object {
        /**
         * These are the known values for type, but nothing here checks type against them.
         */
        const val TYPE_CAR = "car"
        const val TYPE_DRIVER = "driver"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationRespMember> {
            override fun createFromParcel(parcel: Parcel): ConversationRespMember {
                return ConversationRespMember(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ConversationRespMember?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
    }
}
