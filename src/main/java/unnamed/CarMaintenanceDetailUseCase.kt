/*
 * Requests opened car details from the maintenance service by key, car id and language, and hands
 * the call with this use case's callback to ApiCallHandler.
 */
package unnamed

class CarMaintenanceDetailUseCase(private val maintenanceService: MaintenanceService) :
    UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues type fails this cast with a ClassCastException.
        fetchCarDetail(requestValues as CarDetailRequestValues)
    }

    fun fetchCarDetail(requestValues: CarDetailRequestValues) {
        val call = maintenanceService.getOpenedCarDetails(
            requestValues.key,
            requestValues.carId,
            requestValues.lang
        )
        ApiCallHandler.execute(call, useCaseCallback)
    }

    class CarDetailRequestValues(
        val key: String,
        val carId: String,
        val lang: String
    ) : UseCase.RequestValues
}
