package com.lanmenia.app.ui.map_beacon

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.bletags.struct.GetArrayRe
import unnamed.BeaconDetailRepository
import unnamed.ListUtils

/**
 * Fetches tags for a one-element id list and unwraps the single Tag from the first response entry.
 */
class GetBeaconDetailUseCase(private val repository: BeaconDetailRepository) : BaseUseCaseWithParams<GetBeaconDetailUseCase.Params, ApiResult>() {

    data class Params(val id: Int)

    override suspend fun executeWithParams(params: Params): ApiResult {
        return repository.fetchTags(ListUtils.of(params.id))
    }

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // Assumes at least one response entry; an empty list throws
                // IndexOutOfBoundsException instead of returning an Error.
                val detail = (result.data as List<*>)[0]
                detail?.let {
                    // first() throws NoSuchElementException when tags is empty; with several tags
                    // only the first in map order is returned.
                    val tag = (it as GetArrayRe).tags.values.first()
                    ApiResult.Success(tag)
                } ?: ApiResult.Error("")
            }

            is ApiResult.Error -> ApiResult.Error(result.message)
        }
    }
}
