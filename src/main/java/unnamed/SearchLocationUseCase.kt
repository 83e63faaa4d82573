/*
 * Runs a location search through ApiRepository and reshapes its result. A success becomes a
 * success holding the results of the first SearchRe in the returned list, and an error is
 * rewrapped with its exception. perform casts its argument to Params, so callers must pass a
 * Params instance.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.locationservice.struct.SearchRe

class SearchLocationUseCase (private val repository: ApiRepository) : BaseUseCaseWithParams() {
    abstract class Params

    override suspend fun perform(arg: Any?): ApiResult
    {
        return repository.searchLocation(arg as Params)
    }

    override fun transformResult(result: ApiResult): ApiResult =
         when (result) {
            is ApiResult.Success -> {
                // Only the first element is used; an empty list produces an Error like a null
                // first entry.
                val searchRes = (result.data as List<SearchRe>).firstOrNull()
                if (searchRes != null) {
                    ApiResult.Success(data = searchRes.results)
                } else {
                    ApiResult.Error("")
                }
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }

}
