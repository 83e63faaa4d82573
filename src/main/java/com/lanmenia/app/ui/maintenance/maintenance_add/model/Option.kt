/*
 * A value and display text pair, like CheckOption without the checked flag; MaintenanceField holds
 * a list of these.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Option : Serializable {

    @Expose
    @SerializedName("value")
    var value: String = ""

    @Expose
    @SerializedName("text")
    var text: String = ""
}
