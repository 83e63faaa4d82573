/*
 * Gson-mapped response that adds a "status" string to RetrofitError; status stays empty when
 * absent.
 */
package com.lanmenia.app.ui.settings.settings_territories.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanmenia.app.network.api.model.RetrofitError

class RemoveTerritoryResponse : RetrofitError() {

    @SerializedName("status")
    @Expose
    var status: String = ""
}
