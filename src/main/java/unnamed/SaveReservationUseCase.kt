/*
 * Saves a reservation by sending the key and a field map through ReservationApi.saveReservation
 * and running the call via ApiCallHandler.
 */
package unnamed

class SaveReservationUseCase(private val reservationService: ReservationApi) :
        UseCase() {

    override fun executeUseCase(requestValues: RequestValues?) {
        saveReservation(requestValues as SaveReservationRequestValues)
    }

    fun saveReservation(requestValues: SaveReservationRequestValues) {
        val apiCall = reservationService.saveReservation(
                requestValues.key,
                requestValues.map
        )
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    /**
     * A LinkedHashMap keeps the form fields in insertion order when they are encoded.
     */
    class SaveReservationRequestValues(
            internal val key: String,
            internal val map: LinkedHashMap<String, String>
    ) : RequestValues
}
