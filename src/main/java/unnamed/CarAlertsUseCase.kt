/*
 * Turns a car-alerts request into a userService call and hands it to ApiCallHandler with the use
 * case's callback. executeUseCase casts the generic request values, so a null or other request
 * type throws.
 */
package unnamed

class CarAlertsUseCase(private val userService: UserService) : UseCase() {

    /**
     * The request fields are passed by position: key, start, end, carId, lang.
     */
    fun fetchCarAlerts(rv: CarAlertsRequest) {
        val call =
            userService.getCarAlerts(
                rv.key,
                rv.start,
                rv.end,
                rv.carId,
                rv.lang
            )
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        fetchCarAlerts(requestValues as CarAlertsRequest)
    }

    class CarAlertsRequest(
        val key: String,
        val start: String,
        val end: String,
        val carId: String,
        val lang: String
    ) : UseCase.RequestValues
}
