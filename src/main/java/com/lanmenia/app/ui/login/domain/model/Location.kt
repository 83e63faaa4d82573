/*
 * A point with a country code and comments, read by Gson from JSON. A missing latitude or
 * longitude reads as 0.0, and missing strings stay empty.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Location : Serializable {

    @SerializedName("latitude")
    @Expose
    var latitude: Double = 0.0

    @SerializedName("longitude")
    @Expose
    var longitude: Double = 0.0

    @SerializedName("country_code")
    @Expose
    var countryCode: String = ""

    @SerializedName("comments")
    @Expose
    var comments: String = ""
}
