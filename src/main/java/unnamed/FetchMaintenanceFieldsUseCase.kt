/*
 * Requests the maintenance service structure for a key taken from a FieldsRequestBody and runs the
 * call through ApiCallHandler with useCaseCallback.
 */
package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceFieldsResponse

class FetchMaintenanceFieldsUseCase(private val maintenanceService: MaintenanceService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any request that is not a FieldsRequestBody fails this cast.
        fetchMaintenanceFields(requestValues as FieldsRequestBody)
    }

    fun fetchMaintenanceFields(requestValues: FieldsRequestBody) {
        val call = maintenanceService.fetchServiceStructure(requestValues.key)
        ApiCallHandler.execute(call, useCaseCallback)
    }
}
