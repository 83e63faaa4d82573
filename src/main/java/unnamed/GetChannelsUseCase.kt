/*
 * Builds a channels request that selects every field, runs it, and hands the unwrapped result to
 * the callback instead of returning it.
 */
package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.messaging.channels.select.ItemSelect
import com.lanmenia.backend_api.generated.messaging.channels.struct.GetArrayRe

/**
 * Fetches the workspaces (messaging channels); a success carries the list of channel items.
 */
class GetChannelsUseCase(private val apiBase: ApiBase) {

    suspend fun execute(onResult: (ApiResult) -> Unit) {
        val request = ChannelsRequest()
        request.addSelect(ItemSelect().selectAll())
        // A success is narrowed to the items of the first GetArrayRe in its data, and an empty
        // data list throws here instead of reaching onResult; errors pass on untouched.
        onResult(when (val result = apiBase.execute(request)) {
            is ApiResult.Success -> ApiResult.Success(((result.data as List<*>).first() as GetArrayRe).items)
            is ApiResult.Error -> result
        })
    }
}
