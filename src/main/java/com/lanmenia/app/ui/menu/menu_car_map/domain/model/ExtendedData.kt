package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable

import unnamed.Exposed
import unnamed.SerializedName

/**
 * enabled and gmtString have no serialized name, but as constructor properties they still count in
 * equals, hashCode and copy.
 */
data class ExtendedData(

    @Exposed
    @SerializedName("key")
    var key: String = "",

    @Exposed
    @SerializedName("localized_key")
    var localizedKey: String = "",

    @Exposed
    @SerializedName("value")
    var value: String = "",

    @Exposed
    @SerializedName("localized_value")
    var localizedValue: String = "",

    @Exposed
    @SerializedName("localized_group_name")
    var localizedGroupName: String = "",

    @Exposed
    @SerializedName("gmt")
    var gmt: Int = 0,

    @Exposed
    @SerializedName("source")
    var source: String = "",

    var enabled: Boolean = true,

    var gmtString: String = ""

) : Serializable
