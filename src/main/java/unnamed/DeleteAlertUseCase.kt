/*
 * Deletes alerts: the generic entry point casts its request values and hands the resulting
 * alertService call to ApiCallHandler, which reports through useCaseCallback.
 */
package unnamed

class DeleteAlertUseCase(private val alertService: AlertTypeService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any request values of another type throw ClassCastException here.
        deleteAlert(requestValues as DeleteAlertRequestValues)
    }

    fun deleteAlert(requestValues: DeleteAlertRequestValues) {
        val apiCall = alertService.deleteAlerts(
                requestValues.key,
                requestValues.ids
        )
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    class DeleteAlertRequestValues(
            internal val key: String,
            internal val ids: ArrayList<Int>
    ) : UseCase.RequestValues
}
