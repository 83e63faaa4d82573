/*
 * Gson model of one scoreboard entry whose five fields are nullable strings mapped to JSON keys of
 * the same names, empty until filled.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreBoard : Serializable {
    @Expose
    @SerializedName("score")
    var score: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    /**
     * The explicit no-argument constructor creates an instance with every field null.
     */
    constructor()

}
