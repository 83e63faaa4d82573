/*
 * Fetches the cars through ApiBase and turns the raw answer into Detail rows, keeping errors as
 * they came.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithOutParams
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetArrayRe

/**
 * All of the user's cars (an empty id list asks for every car), as the details the car lists show.
 */
class GetAllCarsUseCase : BaseUseCaseWithOutParams {
    override suspend fun load(): ApiResult = ApiBase().getCars(emptyList())

    /**
     * Only a success whose data list starts with a GetArrayRe is converted, from the values of its
     * items map; an Error passes through unchanged, and any other shape, such as an empty list,
     * becomes a new Error.
     */
    override fun transform(result: ApiResult): ApiResult {
        val arrayRe = ((result as? ApiResult.Success)?.data as? List<*>)?.firstOrNull() as? GetArrayRe
            ?: return result as? ApiResult.Error ?: ApiResult.Error("")
        return ApiResult.Success(Detail.convertCarsToDetails(arrayRe.items.values))
    }
}
