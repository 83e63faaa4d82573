package com.lanmenia.app.ui.menu.menu_container.domain.model

import java.io.Serializable
import unnamed.Expose
import unnamed.SerializedName

class Overdue : Serializable {

    /**
     * Both counts default to zero but stay nullable, so readers still need a null check.
     */
    @Expose
    @SerializedName("licences")
    var licences: Int? = 0

    @Expose
    @SerializedName("service_reminders")
    var serviceReminders: Int? = 0

}
