/*
 * Gson-mapped id and name of a saved territory. It is Parcelable so it can be nested inside
 * SaveTerritoryResponse's parcel.
 */
package com.lanmenia.app.ui.add_teritory.fragments.save.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Territory : Parcelable {

        @Expose
        @SerializedName("id")
        var id: String = ""

        @Expose
        @SerializedName("name")
        var name: String = ""

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes id, then name. The reader in CREATOR depends on this order, and changing only one
         * side would silently swap the two strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeValue(id)
                dest.writeValue(name)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Territory> = object : Parcelable.Creator<Territory> {
                        override fun createFromParcel(`in`: Parcel): Territory {
                                val territory = Territory()
                                territory.id = `in`.readValue(String::class.java.classLoader) as String
                                territory.name = `in`.readValue(String::class.java.classLoader) as String
                                return territory
                        }

                        override fun newArray(size: Int): Array<Territory?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
