/*
 * Saves an alert by casting the request values to SaveAlertParams, building the service call from
 * its key and value map, and handing that call with useCaseCallback to ApiCallHandler.
 */
package unnamed

import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.SaveAlertResponse
import java.util.HashMap

class SaveAlertUseCase (private val alertService: AlertService) : UseCase() {

    public override fun executeUseCase(requestValues: UseCase.RequestValues) {
        saveAlert(requestValues as SaveAlertParams)
    }

    private fun saveAlert(rv: SaveAlertParams) {
        val call = alertService.saveAlert(rv.key, rv.values)
        ApiCallHandler.execute(call, useCaseCallback)
    }

    class SaveAlertParams(internal val key: String, internal val values: HashMap<String, Any>) : UseCase.RequestValues
}
