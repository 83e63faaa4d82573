/*
 * Holds one flag, read from the JSON key routes; it stays false when that key is absent.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportsAccess : Serializable {

    @SerializedName("routes")
    @Expose
    var routes: Boolean = false
}
