/*
 * Casts the request values to KeyIdPair, asks maintenanceService for licence data with its key and
 * id, and hands the call to ApiCallHandler with useCaseCallback.
 */
package unnamed

class ToggleRenewRequest(
    private val maintenanceService: MaintenanceService
) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        runWithRequest(requestValues as KeyIdPair)
    }

    fun runWithRequest(requestValues: KeyIdPair) {
        val call = maintenanceService.getLicenceData(requestValues.key,requestValues.id)

        ApiCallHandler.execute(call,useCaseCallback)
    }
}
