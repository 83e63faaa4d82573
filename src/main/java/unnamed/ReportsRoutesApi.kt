package unnamed

import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportsRoutesResponse

interface ReportsRoutesApi {
    /**
     * The start and end bounds are sent as plain strings; any formatting happens before this call.
     */
    @HttpGet("api/app/reports_routes/get.json")
    fun fetchReportsRoutes(@QueryParam("key") key: String,
                           @QueryParam("start") start: String,
                           @QueryParam("end") end: String
    ): ApiCall<ReportsRoutesResponse>
}
