/*
 * Gson-mapped wrapper whose overdue field starts as an empty Overdue rather than null.
 */
package com.lanmenia.app.ui.menu.menu_container.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data : Serializable {

    @Expose
    @SerializedName("overdue")
    var overdue: Overdue? = Overdue()
}
