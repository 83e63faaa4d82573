/*
 * Loads one car by id through the repository and reshapes the first entry of the result list into
 * a Detail. perform casts its argument to Params and calls loadCar, then transformResult copies
 * number, model, address, coordinates, state and direction into the Detail. An Error result is
 * rebuilt with the same exception.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search.car_list

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetRe
import unnamed.CarRepository

class CarBasicDataUseCase(private val carRepository: CarRepository) :
    BaseUseCaseWithParams() {

    /**
     * The argument must be a Params; any other type makes the cast throw.
     */
    override suspend fun perform(arg: Any?) = carRepository.loadCar((arg as Params).id)


    data class Params(val id: Int)

    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                // Only the first list entry is used; an empty list yields null and so produces an
                // Error.
                val first = (result.data as List<*>).getOrNull(0)
                if (first == null) {
                    return ApiResult.Error("")
                }
                val car = (first as GetRe).car

                val detail = Detail()
                detail.nr = car.number
                detail.carModel = car.makeModel
                detail.address = car.address
                // A null coordinate becomes 0.0, so a missing position looks the same as one at
                // latitude or longitude zero.
                detail.lat = car.position.coords?.lat?.toDouble() ?: 0.0
                detail.lng = car.position.coords?.lng?.toDouble() ?: 0.0
                detail.state = car.state;
                detail.direction = car.position.direction.toString();

                return ApiResult.Success(detail)
            }

            is ApiResult.Error -> {
                ApiResult.Error(result.exception)
            }
        }
    }
}
