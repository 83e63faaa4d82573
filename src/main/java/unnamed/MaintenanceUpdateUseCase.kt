package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse
import retrofit2.Call

class MaintenanceUpdateUseCase(val maintenanceService: MaintenanceService) :
    UseCase() {
    /**
     * With no files the plain save goes out with the fields; with files, the multipart save goes
     * out with the fields as parts instead.
     */
    fun updateMaintenance(requestValues: MaintenanceUpdateRequestValues) {
        val call: Call<MaintenanceUpdateResponse?>?
        call =
            if (requestValues.filesList.isEmpty()) maintenanceService.saveLicence(
                requestValues.params,
                requestValues.fields
            ) else maintenanceService.saveLicenceWithFiles(
                requestValues.params,
                requestValues.buildFieldValues(),
                requestValues.filesList
            )
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null or differently typed request fails here with an exception rather than being
        // silently ignored.
        updateMaintenance((requestValues as MaintenanceUpdateRequestValues?)!!)
    }
}
