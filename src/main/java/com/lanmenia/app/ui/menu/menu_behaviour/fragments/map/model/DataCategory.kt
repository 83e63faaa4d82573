/*
 * Gson model of one category: string id, title, color and its list of DataEvent; absent keys leave
 * the fields null.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataCategory : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("events")
    @Expose
    var events: List<DataEvent>? = null
}
