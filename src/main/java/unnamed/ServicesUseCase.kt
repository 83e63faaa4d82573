/*
 * Turns request values into a query map, gets a services call from the maintenance service, and
 * hands it with the use case callback to ApiCallHandler to execute.
 */
package unnamed

class ServicesUseCase(private val maintenanceService: MaintenanceService) : UseCase() {

    fun fetchServices(requestValues: ServicesRequestValues) {
        val call = maintenanceService.getServices(requestValues.toQueryMap())
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues subtype throws a ClassCastException here.
        fetchServices(requestValues as ServicesRequestValues)
    }


    class ServicesRequestValues(
            private val key: String,
            private val carId: String?,
            private val lang: String
    ) : UseCase.RequestValues {

        fun toQueryMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["key"] = key
            // When carId is null, car_id is left out of the query.
            carId?.let { map["car_id"] = it }
            map["api_lang"] = lang

            return map
        }
    }
}
