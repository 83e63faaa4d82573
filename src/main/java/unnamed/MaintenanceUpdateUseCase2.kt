package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse
import retrofit2.Call

class MaintenanceUpdateUseCase2(private val maintenanceService: MaintenanceService) :
    UseCase() {

    public override fun executeUseCase(requestValues: RequestValues?) {
        updateMaintenance(requestValues as MaintenanceUpdateRequestValues)
    }

    /**
     * Having files picks the multipart call with the fields as parts. With no files it calls
     * saveRepairCost with the plain fields.
     */
    fun updateMaintenance(requestValues: MaintenanceUpdateRequestValues) {
        val call: Call<MaintenanceUpdateResponse?>? =
            if (requestValues.filesList.isNotEmpty()) maintenanceService
                .saveRepairCostWithFiles(
                    requestValues.params,
                    requestValues.buildFieldValues(),
                    requestValues.filesList
                )
            else maintenanceService
                .saveRepairCost(requestValues.params, requestValues.fields)
        // The result goes to useCaseCallback. The call is nullable here, so execute receives
        // whatever the service returned.
        ApiCallHandler.execute(
            call, useCaseCallback
        )
    }
}
