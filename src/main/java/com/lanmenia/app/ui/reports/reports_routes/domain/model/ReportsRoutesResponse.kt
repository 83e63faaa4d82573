/*
 * Wraps the list of route reports sent under the JSON "data" key, while the error fields come from
 * RetrofitError. The list stays empty when the key is absent.
 */
package com.lanmenia.app.ui.reports.reports_routes.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportsRoutesResponse : RetrofitError(), Serializable {

    @SerializedName("data")
    @Expose
    var data: List<ReportRoute> = listOf()
}
