/*
 * Serializable period model with a label and start, end and notify values read from JSON, all
 * defaulting to 0.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Date : Serializable {
    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("start")
    @Expose
    var start: Long? = 0

    @SerializedName("end")
    @Expose
    var end: Long? = 0

    @SerializedName("notify")
    @Expose
    var notify: Long? = 0

    /**
     * This field has no Expose annotation, so a Gson instance configured to require Expose skips
     * it.
     */
    var status: String = ""
}
