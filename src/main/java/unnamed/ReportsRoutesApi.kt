/*
 * Retrofit interface for a GET to the reports routes endpoint with key, start and end query
 * parameters, returning a ReportsRoutesResponse call.
 */
package unnamed

import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportsRoutesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ReportsRoutesApi {
    @GET("api/app/reports_routes/get.json")
    fun fetchReportsRoutes(@Query("key") key: String,
                           @Query("start") start: String,
                           @Query("end") end: String
    ): Call<ReportsRoutesResponse>
}
