/*
 * Requests alert fields through AlertTypeService. executeUseCase narrows the generic request to
 * this class's RequestValues, which builds the query map. The resulting Call is then handed to
 * ApiCallHandler together with the use case's callback.
 */
package unnamed

import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.AlertFieldsResponse

import java.util.HashMap
import retrofit2.Call

class GetAlertFieldsUseCase(private val alertService: AlertTypeService) : UseCase() {

    public override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // The cast throws ClassCastException if a caller passes any other RequestValues
        // implementation.
        fetchAlertFields(requestValues as RequestValues)
    }

    private fun fetchAlertFields(requestValues: RequestValues) {
        // lang travels as its own argument and is not part of the params map.
        val call: Call<AlertFieldsResponse> = alertService.getAlertFields(requestValues.toParams(), requestValues.lang)
        ApiCallHandler.execute(call,useCaseCallback)
    }

    class RequestValues(
        val alertTypeId: String,
        val alertId: String?,
        val key: String,
        val lang: String
    ) : UseCase.RequestValues {
        fun toParams(): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["alert_type_id"] = alertTypeId
            params["key"] = key
            // alert_type_id and key are always sent, while alert_id is left out of the map
            // whenever alertId is null.
            if (alertId != null) {
                params["alert_id"] = alertId
            }
            return params
        }
    }
}
