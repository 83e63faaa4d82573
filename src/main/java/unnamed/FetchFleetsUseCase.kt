/*
 * Sends the fleet request with key and language and passes the outcome to the use case callback
 * through ApiCallHandler.
 */
package unnamed

/** Loads the fleet list of the maintenance tab. */
class FetchFleetsUseCase(private val maintenanceService: MaintenanceService) : UseCase() {

    override fun executeUseCase(requestValues: RequestValues?) {
        // Any other RequestValues, or null, fails this cast.
        val params = requestValues as Params
        ApiCallHandler.execute(maintenanceService.getFleet(params.key, params.lang), useCaseCallback)
    }

    class Params(val key: String?, val lang: String?) : RequestValues
}
