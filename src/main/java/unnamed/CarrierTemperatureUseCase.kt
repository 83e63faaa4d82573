/*
 * Builds a Retrofit call for one car's temperature between start and end from the request values,
 * then hands it with the inherited useCaseCallback to ApiCallHandler.execute.
 */
package unnamed

import com.lanmenia.app.ui.temperature.domain.model.CarrierTemperatureResponse
import retrofit2.Call

class CarrierTemperatureUseCase(val carService: CarApi) : UseCase() {

    fun fetchTemperature(requestValues: CarrierTemperatureRequestValues) {
        // The key is passed first, ahead of carId, start, end and lang, which is not the request
        // class's field order.
        val call: Call<CarrierTemperatureResponse> = carService.getCarrierTemperature(
            requestValues.key,
            requestValues.carId,
            requestValues.start,
            requestValues.end,
            requestValues.lang
        )
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues type makes this cast throw ClassCastException.
        fetchTemperature(requestValues as CarrierTemperatureRequestValues)
    }
}
