package com.lanmenia.app.ui.map_beacon

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.bletags.struct.GetArrayRe
import unnamed.BeaconDetailRepository

/**
 * Fetches tags for a one-element id list and unwraps the single Tag from the first response entry.
 */
class GetBeaconDetailUseCase(private val repository: BeaconDetailRepository) : BaseUseCaseWithParams() {

    data class Params(val id: Int)

    override suspend fun perform(arg: Any?): ApiResult {
        return repository.fetchTags(listOf((arg as Params).id))
    }

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // Uses the first response entry; an empty list returns an Error.
                val detail = (result.data as List<*>).firstOrNull()
                detail?.let {
                    // An empty tags map returns an Error; with several tags
                    // only the first in map order is returned.
                    val tag = (it as GetArrayRe).tags.values.firstOrNull()
                    if (tag != null) ApiResult.Success(tag) else null
                } ?: ApiResult.Error("")
            }

            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }
}
