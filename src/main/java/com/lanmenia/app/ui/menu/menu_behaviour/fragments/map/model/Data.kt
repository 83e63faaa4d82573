/*
 * Gson model holding one DataCategory per driving behavior, keyed by the JSON names harshBraking
 * through greenRpm. Each of the eight fields is nullable and stays null when its key is absent, so
 * readers must null-check every category. @Expose matters only when Gson is built to require it.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data : Serializable {
    @SerializedName("harshBraking")
    @Expose
    var harshBraking: DataCategory? = null

    @SerializedName("harshAcceleration")
    @Expose
    var harshAcceleration: DataCategory? = null

    @SerializedName("harshCornering")
    @Expose
    var harshCornering: DataCategory? = null

    @SerializedName("cruiseControl")
    @Expose
    var cruiseControl: DataCategory? = null

    @SerializedName("excessiveIdling")
    @Expose
    var excessiveIdling: DataCategory? = null

    @SerializedName("coasting")
    @Expose
    var coasting: DataCategory? = null

    @SerializedName("effectiveSpeed")
    @Expose
    var effectiveSpeed: DataCategory? = null

    @SerializedName("greenRpm")
    @Expose
    var greenRpm: DataCategory? = null
}
