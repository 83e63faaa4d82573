/*
 * Passes the session key and reservation id to getReservationDetails and routes the call's outcome
 * to useCaseCallback through ApiCallHandler.
 */
package unnamed

/**
 * Loads one reservation's details (its unit, car, destinations and route).
 */
class GetReservationUseCase(private val reservationService: ReservationApi) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        // Any other kind of request values, or null, fails this cast.
        val values = requestValues as RequestValues
        ApiCallHandler.execute(reservationService.getReservationDetails(values.key, values.reservationId), useCaseCallback)
    }

    class RequestValues(val key: String, val reservationId: Int) : UseCase.RequestValues
}
