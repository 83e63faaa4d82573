package com.lanmenia.app.ui.reports.reports_routes.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import java.io.Serializable
import unnamed.Exposed
import unnamed.JsonKey

class ReportsRoutesResponse : RetrofitError(), Serializable {

    /**
     * Starts as an empty list rather than null.
     */
    @JsonKey("data")
    @Exposed
    var data: List<ReportRoute> = listOf()
}
