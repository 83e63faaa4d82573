/*
 * Runs the sensor temperature request. The request values must be CarrierTemperatureRequestValues
 * because executeUseCase casts them, and ApiCallHandler passes the Retrofit call's reply or
 * failure to the use case callback.
 */
package unnamed

import com.lanmenia.app.ui.temperature.domain.model.TemperatureResponse
import retrofit2.Call

/** Fetches a car's temperature sensors for one period; the carrier variant is CarrierTemperatureUseCase. */
class TemperatureRemoteSource(val carService: CarApi) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        val values = requestValues as CarrierTemperatureRequestValues
        val call: Call<TemperatureResponse> =
            carService.getTemperature(values.key, values.carId, values.start, values.end, values.lang)
        ApiCallHandler.execute(call, useCaseCallback)
    }
}
