/*
 * Holds one relay's settings, filled by Gson from the JSON keys in the serialized names, and lets
 * it travel in a Parcel. writeToParcel and CREATOR work as a pair: the creator reads the six
 * values back in exactly the order they were written. Adding or reordering a field therefore means
 * changing both places in step, or values land in the wrong field.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Relay : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("state")
    var state: Boolean = false

    @Expose
    @SerializedName("is_inverted")
    var isInverted: Boolean = false

    @Expose
    @SerializedName("is_control_while_moving")
    var isControlWhileMoving: Boolean = false

    override fun describeContents() = 0
    /**
     * Each field goes through writeValue, which writes a type tag ahead of the value so that
     * readValue can restore the boxed Int, String or Boolean.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(type)
        dest.writeValue(title)
        dest.writeValue(state)
        dest.writeValue(isInverted)
        dest.writeValue(isControlWhileMoving)
    }

    companion object {
        val TYPE_ENGINE = "engine_block"
        val TYPE_BASIC = "basic"

        @JvmField val CREATOR: Parcelable.Creator<Relay> = object : Parcelable.Creator<Relay> {
            override fun createFromParcel(source: Parcel): Relay {
                val single = Relay()
                // Each cast is non-null, so a parcel holding null in a slot, or values in a
                // different order, fails here with a cast exception.
                single.id = source.readValue(Int::class.java.classLoader) as Int
                single.type = source.readValue(String::class.java.classLoader) as String
                single.title = source.readValue(String::class.java.classLoader) as String
                single.state = source.readValue(Boolean::class.java.classLoader) as Boolean
                single.isInverted = source.readValue(Boolean::class.java.classLoader) as Boolean
                single.isControlWhileMoving = source.readValue(Boolean::class.java.classLoader) as Boolean
                return single
            }

            override fun newArray(size: Int): Array<Relay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
