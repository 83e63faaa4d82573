/*
 * Pairs a key with a message string as Gson reads them; unlike most models here, it is not
 * Serializable.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaintenanceValidationError {
    @Expose
    @SerializedName("key")
    var key: String = ""

    @Expose
    @SerializedName("message")
    var message: String = ""

}
