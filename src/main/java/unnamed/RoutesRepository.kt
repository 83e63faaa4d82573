/*
 * Suspending lookup of a route between two points that returns an ApiResult.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.Point

/**
 * Routes read from the server.
 */
interface RoutesRepository {
    suspend fun getRoute(start: Point, end: Point): ApiResult
}
