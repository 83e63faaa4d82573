/*
 * Fetches grouped car groups from the repository in load, then transform reduces a successful
 * result to its first list element. A GetGroupArrayGroupedRe element becomes a success, an
 * EmptyResult becomes an error carrying its message, and any other element becomes an error. Error
 * results pass through with the same exception.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithOutParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe

class CarGroupsUseCase (private val carRepository: CarRepository) : BaseUseCaseWithOutParams {
    override suspend fun load() : ApiResult {
        return carRepository.getGroupArrayGrouped()
    }

    override fun transform(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // Only the first element is inspected. An empty list makes list[0] throw, and data
                // that is not a List makes the cast throw.
                val list = result.data as List<*>
                val data = list[0]
                when (data) {
                    is GetGroupArrayGroupedRe -> ApiResult.Success(data)
                    is EmptyResult -> {
                        ApiResult.Error(data.message)
                    }
                    else -> ApiResult.Error("")
                }
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }
}
