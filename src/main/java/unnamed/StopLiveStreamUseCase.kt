/*
 * Stops a live stream through the car repository, reusing GetLiveStreamUrlUseCase.Params for the
 * id, integration, channel and type. It then reshapes the repository's result, so the first
 * element of a successful list becomes either the success value or an error.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cameras.struct.StopLiveStreamRe

class StopLiveStreamUseCase(
    private val repository: CarRepository
) : BaseUseCaseWithParams() {

    override suspend fun perform(arg: Any?): ApiResult {
        // The unchecked cast throws ClassCastException if arg is not that Params type.
        return fetchLiveStream(arg as GetLiveStreamUrlUseCase.Params)
    }

    suspend fun fetchLiveStream(params: GetLiveStreamUrlUseCase.Params) =
        repository.stopLiveStream(
            params.id,
            params.integrationId,
            params.channelId,
            params.type
        )

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data as List<Any>
                // Only the first item decides the result. An item of any other type becomes an
                // error with an empty message.
                when (val item = data[0]) {
                    is StopLiveStreamRe -> ApiResult.Success(item)
                    is EmptyResult -> ApiResult.Error(item.message)
                    else -> ApiResult.Error("")
                }
            }
            is ApiResult.Error ->  ApiResult.Error(result.exception)
        }
    }
}
