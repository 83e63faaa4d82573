/*
 * Gson model of one event within a DataCategory. It has the same fields as BaseEvent, except that
 * props are typed as DataEventProperty title and value pairs rather than Any.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Coord

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataEvent : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("start")
    @Expose
    var start: Int? = null

    @SerializedName("end")
    @Expose
    var end: Int? = null

    @SerializedName("duration")
    @Expose
    var duration: Int? = null

    @SerializedName("coords")
    @Expose
    var coords: List<Coord>? = null

    @SerializedName("props")
    @Expose
    var props: List<DataEventProperty>? = null
}
