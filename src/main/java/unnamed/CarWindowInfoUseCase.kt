/*
 * Loads the detail card for one car. A numeric id is checked first, and only then is the
 * repository asked for its window info. The successful payload is read as a list: the first
 * element is the car response and the second is an optional route summary. These are flattened
 * into one VehicleAdditionalInfo. Invalid ids and missing car objects are reported to Crashlytics
 * and turned into a generic error result.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanmenia.app.base.usecase.BaseUpdaterUseCase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetRe
import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe

class CarWindowInfoUseCase(
    private val repository: CarRepository
) : BaseUpdaterUseCase() {

    /**
     * @param id car id for which to fetch the details.
     */
    data class Params(val id: Int)

    /**
     * The parameter must be a Params instance. Any other type makes the cast throw instead of
     * returning an error result.
     */
    override suspend fun fetch(param: Any?): ApiResult {
        return fetchCarWindowInfo(param as Params)
    }

    private suspend fun fetchCarWindowInfo(params: Params): ApiResult {
        // A negative id is rejected before any repository call. For example, id -1 logs the
        // message with "Was = -1" and returns the generic error, while id 0 passes through.
        if (params.id < 0) {
            val throwable = Throwable("GetCarWindowInfo ID should be valid. Was = ${params.id}")
            FirebaseCrashlytics.getInstance().recordException(throwable)
            return ApiResult.Error("Something went wrong")
        }

        return repository.getWindowInfo(params.id)
    }

    /**
     * Error results are rebuilt from their exception, and success data is unpacked positionally.
     */
    override fun mapResult(result: ApiResult): ApiResult {
        when (result) {
            is ApiResult.Error -> return ApiResult.Error(result.exception)
            is ApiResult.Success -> {
                result.data.let {
                    it as List<*>

                    // Both a null first element and an EmptyResult count as a missing car. These
                    // are logged and mapped to the same generic error.
                    if (it[0] == null  || it[0] is EmptyResult) {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("GetCarWindowInfo car object null"))
                        return ApiResult.Error("Something went wrong")
                    }

                    val response = it[0] as GetRe
                    val carDetails = response.car
                    // The summary is optional. If the list has only one element, or the second one
                    // is not a GetSummaryRe, the three route fields below become null.
                    val summary = it.getOrNull(1) as? GetSummaryRe

                    // Missing coordinates fall back to 0f, a missing state time to 0 and a missing
                    // speed to 0. The trailer number and driver title stay null when absent.
                    val model = VehicleAdditionalInfo(
                        shortcutLabel = carDetails.iconText,
                        number = carDetails.number,
                        model = carDetails.makeModel,
                        icon = carDetails.icon,
                        lat = carDetails.position.coords?.lat ?: 0f,
                        lng = carDetails.position.coords?.lng ?: 0f,
                        state = carDetails.state,
                        stateTime = carDetails.stateUpdateTime?.toInt() ?: 0,
                        speed = carDetails.position?.speed ?: 0,
                        address = carDetails.address,
                        trailerNumber = carDetails.trailer?.number,
                        driverTitle = carDetails.driver?.title,
                        fuelLevel = carDetails.can.fuelLevel,
                        voltage = carDetails.supplyVoltage,
                        canRouteDistance = summary?.drivenDistanceCan,
                        gpsRouteDistance = summary?.drivenDistance,
                        drivenTime = summary?.drivenTime
                    )

                    return ApiResult.Success(model)
                }
            }
        }
    }
}
