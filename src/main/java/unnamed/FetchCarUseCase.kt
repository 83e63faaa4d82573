/*
 * Loads a car by id from the repository and reshapes a successful result into InitialCarDetails,
 * while errors pass through with their exception.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.app.ui.car.car_detail.domain.model.InitialCarDetails
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetRe

class FetchCarUseCase(private val carRepository: CarRepository) :
    BaseUseCaseWithParams() {

    data class Params(
        val id: String
    )

    override suspend fun perform(arg: Any?): ApiResult {
        /**
         * A non-Params argument fails the cast, and an id that is not numeric text makes toInt
         * throw NumberFormatException.
         */
        val params = arg as Params
        return carRepository.getCar(params.id.toInt())
    }


override fun transformResult(result: ApiResult): ApiResult {
    return when (result) {
        is ApiResult.Success -> {
            // Only the first element of the success list is used; an empty list throws
            // IndexOutOfBoundsException, and a null first element yields an Error with an empty
            // message.
            val model = (result.data as List<*>)[0]
            if (model != null) {
                model as GetRe
                val carId = model.car.id.toInt()
                val iconText = model.car.iconText
                val number = model.car.number
                val state = model.car.state
                // Missing direction or coordinates fall back to 0, so a car with no position data
                // maps to 0,0.
                val direction = model.car.position.direction?.toInt() ?: 0
                val lat = model.car.position.coords?.lat ?: 0f
                val lng = model.car.position.coords?.lng ?: 0f
                val isFavorite = model.car.isFavorite
                val initialCar = InitialCarDetails(
                    carId,
                    iconText,
                    number,
                    state,
                    direction,
                    lat, lng,
                    isFavorite
                )
                ApiResult.Success(initialCar)
            } else
                ApiResult.Error("")
        }
        is ApiResult.Error -> {
            ApiResult.Error(result.exception)
        }
    }
}

}
