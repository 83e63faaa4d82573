/*
 * Deletes one record: the request is cast to DeleteRequestBody, and its key and id build a
 * deleteLicence call that ApiCallHandler runs with the use-case callback.
 */
package unnamed

class DeleteMaintenanceUseCase internal constructor(private val maintenanceService: MaintenanceService) :
    UseCase() {

    public override fun executeUseCase(requestValues: RequestValues) {
        deleteMaintenance(requestValues as DeleteRequestBody)
    }

    fun deleteMaintenance(requestValues: DeleteRequestBody) {
        val call = maintenanceService.deleteLicence(requestValues.key, requestValues.id)

        ApiCallHandler.execute(call, useCaseCallback)
    }
}
