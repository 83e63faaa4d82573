/*
 * Connects CarDetailRequestImpl to the updater base class. fetch sends the batch for the car named
 * in Params, and mapResult turns a successful reply list into a Detail through CarDetailMapper,
 * passing formatter along.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUpdaterUseCase
import com.lanmenia.backend_api.ApiResult

/**
 * Polls the car detail batch; each reply is mapped to a Detail, or to an Error with the request's
 * message.
 */
class CarDetailUpdaterUseCase(
    private val request: CarDetailRequestImpl,
    private val formatter: DistanceFormatter
) : BaseUpdaterUseCase() {

    data class Params(val carId: Int)

    /**
     * param must be a Params; anything else, null included, throws on the cast.
     */
    override suspend fun fetch(param: Any?): ApiResult = request.fetch((param as Params).carId)

    /**
     * The when needs no else, so ApiResult has just these two cases.
     */
    override fun mapResult(result: ApiResult): ApiResult = when (result) {
        is ApiResult.Success -> ApiResult.Success(CarDetailMapper.toDetail(result.data as List<Any>, formatter))
        is ApiResult.Error -> result
    }
}
