/*
 * Requests route reports for a key and a start and end string, then hands the Retrofit call, along
 * with the use case callback, to ApiCallHandler.
 */
package unnamed

import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportsRoutesResponse
import retrofit2.Call

class ReportsRoutesUseCase(
    private val reportsService: ReportsRoutesApi
) : UseCase() {

    private fun fetchReports(requestValues: RequestValues) {
        val call: Call<ReportsRoutesResponse> = reportsService.fetchReportsRoutes(
            requestValues.key,
            requestValues.start,
            requestValues.end
        )

        ApiCallHandler.execute(call, getUseCaseCallback())
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Requests of any type other than the nested RequestValues throw a ClassCastException
        // here.
        fetchReports(requestValues as RequestValues)
    }

    class RequestValues(val key: String, val start: String, val end: String) :
        UseCase.RequestValues
}
