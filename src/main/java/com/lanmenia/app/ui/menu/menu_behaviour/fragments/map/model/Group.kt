/*
 * Gson-serializable wrapper that holds a single Data object under the JSON key "data".
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Group : Serializable {
    @Expose
    @SerializedName("data")
    var data: Data? = null
}
