/*
 * Fetches a live stream address through the repository and reduces the reply to a single URL or an
 * error message.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cameras.struct.GetLiveStreamUrlRe

class GetLiveStreamUrlUseCase(
    private val repository: CarRepository
) : BaseUseCaseWithParams() {

    data class Params(
        val id: Int,
        val integrationId: Int,
        val channelId: Int?,
        val type: String?,
        var qualityType: Int
    )

    /**
     * arg must be a Params; any other type throws a ClassCastException.
     */
    override suspend fun perform(arg: Any?) = fetchStreamUrl(arg as Params)

    private suspend fun fetchStreamUrl(params: Params) = repository.getLiveStreamUrl(
        params.id,
        params.integrationId,
        params.channelId,
        params.type,
        params.qualityType
    )

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // Only the first list element is read, and success data must be a list.
                val item = (result.data as List<*>)[0]
                if (item != null) {
                    val res = item as GetLiveStreamUrlRe
                    val error = res.error
                    if (error == null) {
                        // A non-empty rtmpUrl wins; otherwise url is returned as is, even when it
                        // is null or empty.
                        val url =
                            if (!res.rtmpUrl.isNullOrEmpty()) res.rtmpUrl!! else res.url
                        ApiResult.Success(url)
                    } else {
                        // A present error field takes precedence over any URL and becomes an Error
                        // carrying its message.
                        ApiResult.Error(error.message)
                    }
                } else {
                    ApiResult.Error("")
                }
            }

            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }
}
