/*
 * Loads licence documents by turning the request values into a parameter map and passing the
 * resulting maintenanceService call to ApiCallHandler with the use case's callback.
 */
package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model.DocumentsResponse

class DocumentsUseCase(private val maintenanceService: MaintenanceService) :
        UseCase() {

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null or differently typed request fails this cast with an exception.
        loadDocuments(requestValues as DocumentsRequestValues)
    }

    fun loadDocuments(requestValues: DocumentsRequestValues) {
        val apiCall = maintenanceService.getLicences(requestValues.toParams())
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    class DocumentsRequestValues(
            private val key: String,
            private val lang: String,
            private val carId: String?) : RequestValues {

        fun toParams(): Map<String, String> = HashMap<String, String>().apply {
            put("key", key)
            put("api_lang", lang)
            // When carId is null, car_id is left out, so the map then holds only key and api_lang.
            if (carId != null) {
                put("car_id", carId)
            }
        }
    }
}
