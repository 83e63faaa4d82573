/*
 * Gson-mapped reply to a territory save. It carries a status string and the saved Territory, and
 * it is Parcelable so it can travel in a Bundle or Intent.
 */
package com.lanmenia.app.ui.add_teritory.fragments.save.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveTerritoryResponse : RetrofitError(), Parcelable {

        @Expose
        @SerializedName("status")
        var status: String = ""

        @Expose
        @SerializedName("territory")
        var territory: Territory = Territory()

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes status first, then territory. createFromParcel must read them back in this same
         * order. writeValue on the Territory goes through Territory's own Parcelable writer.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeValue(status)
                dest.writeValue(territory)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SaveTerritoryResponse> = object : Parcelable.Creator<SaveTerritoryResponse> {
                        // Starts from an empty response and overwrites both fields. The as-casts
                        // throw if the parcel holds values of other types at these positions.
                        override fun createFromParcel(`in`: Parcel): SaveTerritoryResponse {
                                val response = SaveTerritoryResponse()
                                response.status = `in`.readValue(String::class.java.classLoader) as String
                                response.territory = `in`.readValue(Territory::class.java.classLoader) as Territory
                                return response
                        }

                        override fun newArray(size: Int): Array<SaveTerritoryResponse?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
