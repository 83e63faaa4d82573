package unnamed

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.SaveReservationResponse

class SaveReservationUseCase(private val reservationService: ReservationApi) :
        UseCase<SaveReservationUseCase.SaveReservationRequestValues, SaveReservationResponse>() {

    override fun executeUseCase(requestValues: SaveReservationRequestValues) {
        saveReservation(requestValues)
    }

    /**
     * One form POST of the whole map; the outcome reaches useCaseCallback through ApiCallHandler.
     */
    fun saveReservation(requestValues: SaveReservationRequestValues) {
        val apiCall = reservationService.saveReservation(
                requestValues.key,
                requestValues.map
        )
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    /**
     * LinkedHashMap keeps insertion order, so the fields are handed to saveReservation in the
     * order they were put.
     */
    class SaveReservationRequestValues(
            internal val key: String,
            internal val map: LinkedHashMap<String, String>
    ) : RequestValues
}
