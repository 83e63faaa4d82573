/*
 * searchLocation suspends until the RPC answers and returns its ApiResult.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult

/**
 * Calls of the RPC api that no other repository covers.
 */
interface ApiRepository {
    suspend fun searchLocation(params: SearchLocationUseCase.Params): ApiResult
}
