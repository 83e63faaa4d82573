/*
 * Models a single reading as two strings, the degree value and its GMT timestamp, both filled by
 * Gson and parceled in the order degree, then gmt.
 */
package com.lanmenia.app.ui.temperature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Temperature : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Temperature> = object : Parcelable.Creator<Temperature> {
            override fun createFromParcel(source: Parcel): Temperature {
                return Temperature().apply {
                    // Both casts expect non-null strings, which writeToParcel provides by writing
                    // the non-null fields.
                    degree = source.readValue(String::class.java.classLoader) as String
                    gmt = source.readValue(String::class.java.classLoader) as String
                }
            }

            override fun newArray(size: Int): Array<Temperature?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is kept as the text read from JSON, whereas GraphDataValue takes its degree as a
     * Double.
     */
    @SerializedName("degree")
    @Expose
    var degree: String = ""

    @SerializedName("gmt")
    @Expose
    var gmt: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(degree)
        dest.writeValue(gmt)
    }
}
