/*
 * Serializable Gson model of one keyed value with its localized key, value and group name. The
 * class has a no-argument constructor, so fields absent from the JSON keep these defaults: null
 * for gmt, 0 for value and empty strings for the rest.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Common : Serializable {
    @SerializedName("gmt")
    @Expose
    var gmt: Int? = null

    @SerializedName("value")
    @Expose
    var value = 0

    @SerializedName("key")
    @Expose
    var key: String = ""

    @SerializedName("localized_key")
    @Expose
    var localizedKey: String = ""

    @SerializedName("localized_value")
    @Expose
    var localizedValue: String = ""

    @SerializedName("localized_group_name")
    @Expose
    var localizedGroupName: String = ""
}
