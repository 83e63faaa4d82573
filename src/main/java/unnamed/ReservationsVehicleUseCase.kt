/*
 * Builds a query map from a reservation-vehicles request, asks ReservationApi for recommended
 * vehicles and hands the call to ApiCallHandler with the use case callback. executeUseCase casts
 * the generic request values, so any other type throws.
 */
package unnamed

class ReservationsVehicleUseCase(private val reservationService: ReservationApi) : UseCase() {

    fun fetchReservationsVehicles(requestValues: ReservationsVehicleRequest) {
        val call = reservationService.getRecommendedVehicles(requestValues.toQueryMap())
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        fetchReservationsVehicles(requestValues as ReservationsVehicleRequest)
    }

    class ReservationsVehicleRequest(
        val key: String,
        val start: String,
        val end: String,
        val reservationId: String?
    ) : UseCase.RequestValues {

        /**
         * Start and end go under the keys from and to; reservation_id is added only when it is not
         * null.
         */
        fun toQueryMap(): HashMap<String, String> {
            return hashMapOf<String, String>().apply {
                put("key", key)
                put("from", start)
                put("to", end)
                if (reservationId != null) put(
                    "reservation_id",
                    reservationId
                )
            }
        }
    }
}
