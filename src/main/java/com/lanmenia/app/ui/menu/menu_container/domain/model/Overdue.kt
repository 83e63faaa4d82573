/*
 * Gson-mapped counts of overdue licences and service reminders, read from the named JSON keys;
 * both start at zero when constructed.
 */
package com.lanmenia.app.ui.menu.menu_container.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Overdue : Serializable {

    @Expose
    @SerializedName("licences")
    var licences: Int? = 0

    @Expose
    @SerializedName("service_reminders")
    var serviceReminders: Int? = 0

}
