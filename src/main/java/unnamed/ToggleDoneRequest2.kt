package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceData

class ToggleDoneRequest2 (private val maintenanceService: MaintenanceService) : UseCase() {

    public override fun executeUseCase(requestValues: RequestValues) {
        // The cast throws ClassCastException unless the request values are a KeyIdPair.
        fetchMaintenance(requestValues as KeyIdPair)
    }


    /**
     * Fetches maintenance data from the API.

     * @param requestValues Values required to fetch the maintenance data.
     */
    private fun fetchMaintenance(requestValues: KeyIdPair) {
        // Only the key and id from the pair reach the service.
        val call: retrofit2.Call<MaintenanceData?>? = maintenanceService.getServiceData(requestValues.key, requestValues.id)

        ApiCallHandler.execute(call,useCaseCallback)
    }
}
