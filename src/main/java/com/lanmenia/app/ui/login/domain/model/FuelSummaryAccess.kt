/*
 * Holds one access flag, read from the JSON key report_fuel_refill into summary; it stays false
 * when that key is absent.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FuelSummaryAccess : Serializable {

    @SerializedName("report_fuel_refill")
    @Expose
    var summary: Boolean = false
}
