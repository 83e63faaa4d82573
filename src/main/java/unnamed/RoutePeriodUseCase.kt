/*
 * Requests a car's route data over a start–end range with a limit and offset, passing the call and
 * this use case's callback to ApiCallHandler.
 */
package unnamed

class RoutePeriodUseCase(private val carApi: CarApi) : UseCase() {

    class RoutePeriodParams(
        val key: String,
        val carId: String,
        val start: String,
        val end: String,
        val limit: Int,
        val offset: String,
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        execute(requestValues as RoutePeriodParams)
    }

    fun execute(rv: RoutePeriodParams) {
        // The argument order differs from the params: key goes fourth, and a fixed true is passed
        // last.
        val call = carApi.getRoutePeriod(rv.carId, rv.start, rv.end, rv.key, rv.limit, rv.offset, true)
        ApiCallHandler.execute(call, useCaseCallback)
    }
}
