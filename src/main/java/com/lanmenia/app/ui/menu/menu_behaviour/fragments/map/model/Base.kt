/*
 * Gson model of a JSON object with a title, a color and a list of events; any key missing from the
 * JSON leaves its field null.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Base : Serializable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("events")
    @Expose
    var baseEvents: List<BaseEvent>? = null
}
