package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse

/**
 * Builds the markLicenceDone call from the request's vehicle id, item id and status, then hands it
 * to CallExecutor with the inherited callback, which receives the result.
 */
class UpdateMaintenanceUseCase(private val maintenanceService: MaintenanceService) :
    UseCase<ToggleRequestBody, MaintenanceUpdateResponse>() {

    override fun executeUseCase(requestValues: ToggleRequestBody) {
        val apiCall = maintenanceService.markLicenceDone(
            requestValues.vehicleId,
            requestValues.itemId,
            requestValues.status,
        )
        CallExecutor.execute(apiCall, useCaseCallback)
    }
}
