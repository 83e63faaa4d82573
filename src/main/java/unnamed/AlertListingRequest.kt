/*
 * Casts the request values to its own RequestValues, so any other type throws ClassCastException.
 * It then runs the list call, built from the key and language, through ApiCallHandler.
 */
package unnamed

/**
 * Fetches the user's added alerts (AlertListingResponse) and hands the outcome to the use case
 * callback.
 */
class AlertListingRequest(private val alertService: AlertTypeService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        val values = requestValues as RequestValues
        ApiCallHandler.execute(alertService.getAlerts(values.key, values.lang), useCaseCallback)
    }

    class RequestValues(val key: String, val lang: String) : UseCase.RequestValues
}
