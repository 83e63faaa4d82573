/*
 * Wraps CarRepository.getChanges as a use case. perform casts its argument to Params and fetches.
 * transformResult reduces the list-shaped success into a single GetChangesRe, or turns an
 * EmptyResult or any other element into an error.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.fuel.struct.GetChangesRe

class GetChangesUseCase(private val repository: CarRepository) : BaseUseCaseWithParams() {

    data class Params(val carId: Int, val limit: Int, val cursor: String?)

    override suspend fun perform(arg: Any?) = fetchChanges(arg as Params)

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // Only the first element is checked, and an empty list throws here.
                val rawData = (result.data as List<*>)[0]
                when (rawData) {
                    is GetChangesRe -> ApiResult.Success(rawData)
                    is EmptyResult -> ApiResult.Error(rawData.message)
                    else -> ApiResult.Error("")
                }
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    /**
     * The repository takes the cursor before the limit, which is the reverse of the order in
     * Params.
     */
    private suspend fun fetchChanges(params: Params) = repository.getChanges(params.carId, params.cursor, params.limit)
}
