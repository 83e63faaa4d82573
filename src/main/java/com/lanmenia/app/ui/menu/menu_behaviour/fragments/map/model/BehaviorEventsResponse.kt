/*
 * Gson model of the behavior events reply: category groups, a base track and scoreboard metrics.
 * Because it extends RetrofitError, it also carries whatever that class declares.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Metric

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BehaviorEventsResponse : RetrofitError(), Serializable {

    @SerializedName("groups")
    @Expose
    var groups: List<DataCategory>? = null

    @SerializedName("base")
    @Expose
    var base: Base? = null

    @SerializedName("scoreBoard")
    @Expose
    var scoreBoard: List<Metric>? = null
}
