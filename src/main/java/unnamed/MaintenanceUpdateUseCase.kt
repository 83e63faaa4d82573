package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse

class MaintenanceUpdateUseCase(val maintenanceService: MaintenanceService) :
    UseCase<MaintenanceUpdateRequestValues, UseCase.RequestValues>() {
    /**
     * With no files the plain save goes out with getOtherAttributes; with files, the multipart
     * save goes out with getAttributes instead.
     */
    fun updateMaintenance(requestValues: MaintenanceUpdateRequestValues) {
        val call: ApiCall<MaintenanceUpdateResponse>
        call =
            if (requestValues.getFiles().isEmpty()) maintenanceService.saveLicence(
                requestValues.getFields(),
                requestValues.getOtherAttributes()
            ) else maintenanceService.saveLicenceWithFiles(
                requestValues.getFields(),
                requestValues.getAttributes(),
                requestValues.getFiles()
            )
        CallExecutor.execute<MaintenanceUpdateResponse>(call, getUseCaseCallback())
    }

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null or differently typed request fails here with an exception rather than being
        // silently ignored.
        updateMaintenance((requestValues as MaintenanceUpdateRequestValues?)!!)
    }
}
