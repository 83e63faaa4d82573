package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse

class MaintenanceUpdateUseCase(private val maintenanceService: MaintenanceService) :
    UseCase<MaintenanceUpdateRequestValues>() {

    public override fun executeUseCase(requestValues: MaintenanceUpdateRequestValues) {
        updateMaintenance(requestValues)
    }

    /**
     * Having files picks the multipart call with values. With no files it calls saveRepairCost
     * with otherValues instead of values.
     */
    fun updateMaintenance(requestValues: MaintenanceUpdateRequestValues) {
        val call: si<MaintenanceUpdateResponse>? =
            if (requestValues.files.isNotEmpty()) maintenanceService
                .saveRepairCostWithFiles(
                    requestValues.fields,
                    requestValues.values,
                    requestValues.files
                )
            else maintenanceService
                .saveRepairCost(requestValues.fields, requestValues.otherValues)
        // The result goes to useCaseCallback. The call is nullable here, so execute receives
        // whatever the service returned.
        ApiCallHandler.CallExecutor.execute(
            call, useCaseCallback
        )
    }
}
