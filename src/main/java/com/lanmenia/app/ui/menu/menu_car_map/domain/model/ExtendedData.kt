/*
 * Describes one labelled reading, with a raw and a localized key and value, a group name, a gmt
 * number and a source, all read by Gson.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * enabled and gmtString have no SerializedName or Expose. They keep their defaults, true and
 * empty, unless code sets them, and they still count in equals and copy.
 */
data class ExtendedData(

    @Expose
    @SerializedName("key")
    var key: String = "",

    @Expose
    @SerializedName("localized_key")
    var localizedKey: String = "",

    @Expose
    @SerializedName("value")
    var value: String = "",

    @Expose
    @SerializedName("localized_value")
    var localizedValue: String = "",

    @Expose
    @SerializedName("localized_group_name")
    var localizedGroupName: String = "",

    @Expose
    @SerializedName("gmt")
    var gmt: Int = 0,

    @Expose
    @SerializedName("source")
    var source: String = "",

    var enabled: Boolean = true,

    var gmtString: String = ""

) : Serializable
