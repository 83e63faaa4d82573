/*
 * executeUseCase hands the getRoute call to ApiCallHandler together with useCaseCallback, which
 * gets the outcome.
 */
package unnamed

/** Asks the server for the route of a reservation unit: home -> destinations -> home. */
class ReservationRouteUseCase(private val reservationService: ReservationApi) : UseCase() {

    /**
     * A null or any other RequestValues type fails this cast with an exception.
     */
    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        val values = requestValues as RequestValues
        ApiCallHandler.execute(reservationService.getRoute(values.key, values.objectId, values.destinations), useCaseCallback)
    }

    class RequestValues(val key: String, val objectId: Int, val destinations: String) : UseCase.RequestValues
}
