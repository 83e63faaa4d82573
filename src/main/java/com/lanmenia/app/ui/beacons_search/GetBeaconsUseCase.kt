/*
 * Loads beacons for a search query from BeaconDetailRepository and reshapes a successful response
 * into a plain list of TagLiveLocation values. perform fetches with the query from Params, and
 * transformResult unpacks the first element of the result's data.
 */
package com.lanmenia.app.ui.beacons_search

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.bletags.struct.GetLiveListRe
import unnamed.BeaconDetailRepository

class GetBeaconsUseCase(
    private val repository: BeaconDetailRepository
) : BaseUseCaseWithParams() {
    data class Params(val query: String?)

    /**
     * arg must be a Params; any other value fails the cast.
     */
    override suspend fun perform(arg: Any?): ApiResult {
        return repository.loadBeacons((arg as Params).query)
    }

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // The first element of the response holds the live list
                val raw = (result.data as List<*>)[0]
                if (raw != null) {
                    // Only the values of the tags map are kept, so the list follows the map's
                    // iteration order.
                    val beacons = (raw as GetLiveListRe).tags.values.toMutableList()
                    ApiResult.Success(beacons)
                } else {
                    ApiResult.Error("")
                }
            }

            is ApiResult.Error -> {
                ApiResult.Error(result.exception)
            }
        }
    }
}
