/*
 * Sends route requests through ApiBase. getRoute wraps a start and end Point in a directions
 * request and returns the result unchanged. getRoutesSummary fills a summary request from two
 * strings and a car id, then narrows the first element of a successful result to GetSummaryRe.
 */
package com.lanmenia.backend_api.repository.routes

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.Point
import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
import unnamed.Logger
import unnamed.GetDirectionsRequest
import unnamed.RoutesRepository
import unnamed.RoutesSummaryRequest

class RoutesRepositoryImpl(
    private val api: ApiBase
) : RoutesRepository {

    override suspend fun getRoute(start: Point, end: Point): ApiResult {
        return api.execute(GetDirectionsRequest().apply {
            this.origin = start
            this.destination = end
        })
    }

    suspend fun getRoutesSummary(from: String, to: String, carId: Int): ApiResult {
        var summary = RoutesSummaryRequest()
        summary.from = from
        summary.to = to
        summary.carId = carId
        val result = api.execute(summary)
        val empty = GetSummaryRe()
        // A response of an unexpected type is logged and replaced by an empty summary
        return when (result) {
            is ApiResult.Success -> {
                // An empty data list throws here, and data that is not a List fails the cast, so
                // neither reaches the type check below.
                val first = (result.data as List<*>)[0]
                if (first is GetSummaryRe) {
                    ApiResult.Success(first)
                } else {
                    Logger.log("Error when casting " + (result.data as List<*>)[0])
                    // The caller still gets Success, holding a default-constructed GetSummaryRe,
                    // so an unusable payload shows up only in the log.
                    ApiResult.Success(empty)
                }
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

}
