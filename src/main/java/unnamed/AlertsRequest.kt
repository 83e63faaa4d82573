/*
 * Fetches one page of a car's alerts: the generic entry point casts its request values and hands
 * the service call and this use case's callback to ApiCallHandler.
 */
package unnamed

class AlertsRequest(private val userService: UserService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues type fails here with a ClassCastException.
        execute(requestValues as CarAlertsParams)
    }

    class CarAlertsParams(val key: String, val carId: String, val page: Int, val limit: Int, val lang: String) : UseCase.RequestValues

    fun execute(requestValues: CarAlertsParams) {
        val call = userService.getCarAlertsPage(requestValues.key, requestValues.carId, requestValues.page, requestValues.limit, requestValues.lang)
        ApiCallHandler.execute(call, useCaseCallback)
    }
}
