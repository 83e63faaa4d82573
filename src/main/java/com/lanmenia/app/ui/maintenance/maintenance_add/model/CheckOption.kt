/*
 * A value and display text pair with a checked flag, read and written by Gson under the same JSON
 * key names.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckOption : Serializable {

    @Expose
    @SerializedName("checked")
    var checked: Boolean = false

    @Expose
    @SerializedName("value")
    var value: String = ""

    @Expose
    @SerializedName("text")
    var text: String = ""
}
