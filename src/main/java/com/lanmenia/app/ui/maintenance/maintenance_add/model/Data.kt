/*
 * One keyed record entry with a single value, a list of values, or both, left as Any so
 * MaintenanceData.toMap can branch on the runtime types Gson produced.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data : Serializable {
    @Expose
    @SerializedName("key")
    var key: String? = null

    @Expose
    @SerializedName("value")
    var value: Any? = null

    @Expose
    @SerializedName("values")
    var values: List<Any>? = null
}
