/*
 * Gson model of the report reply, adding an exposed status string to RetrofitError's fields.
 */
package com.lanmenia.app.ui.settings.settings_problem.model

import com.lanmenia.app.network.api.model.RetrofitError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportProblemResponse : RetrofitError() {

    @SerializedName("status")
    @Expose
    var status: String = ""
}
