/*
 * Top-level reply of the behaviour request, holding best and worst entries, a company summary, and
 * per-car and per-driver lists. Every field stays null when its JSON key is missing.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BehaviourResponse : RetrofitError(), Serializable {

    @Expose
    @SerializedName("best")
    var best: Best? = null

    /**
     * Read from "cars". It uses the same BehaviorData type as driversData, so searchString works
     * for either list.
     */
    @Expose
    @SerializedName("cars")
    var carData: List<BehaviorData>? = null

    @Expose
    @SerializedName("company")
    var company: Company? = null

    @Expose
    @SerializedName("drivers")
    var driversData: List<BehaviorData>? = null

    @Expose
    @SerializedName("worst")
    var worst: Worst? = null
}
