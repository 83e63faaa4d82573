/*
 * Serializable entry that Gson fills from JSON, with a key, a value, their localized forms, a
 * localized group name and an optional gmt.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Temperature : Serializable {

    @Expose
    @SerializedName("gmt")
    var gmt: Int? = null

    @Expose
    @SerializedName("key")
    var key: String = ""

    @Expose
    @SerializedName("localized_key")
    var localizedKey: String = ""

    @Expose
    @SerializedName("value")
    var value: String = ""

    @Expose
    @SerializedName("localized_value")
    var localizedValue: String = ""

    @Expose
    @SerializedName("localized_group_name")
    var localizedGroupName: String = ""
}
