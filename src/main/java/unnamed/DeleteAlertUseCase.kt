package unnamed

import com.lanmenia.app.ui.notifications.added_notifications.domain.model.DeleteAlertResponse

class DeleteAlertUseCase(private val alertService: AlertTypeService) :
        UseCase<DeleteAlertUseCase.DeleteAlertRequestValues, DeleteAlertResponse>() {

    override fun executeUseCase(requestValues: DeleteAlertRequestValues) {
        deleteAlert(requestValues)
    }

    /**
     * All ids go in one request; ApiCallHandler reports the result or error to useCaseCallback.
     */
    fun deleteAlert(requestValues: DeleteAlertRequestValues) {
        val apiCall = alertService.deleteAlerts(
                requestValues.key,
                requestValues.ids
        )
        ApiCallHandler.instance.execute(apiCall, useCaseCallback)
    }

    /**
     * The ids are passed to deleteAlerts as this same list.
     */
    class DeleteAlertRequestValues(
            internal val key: String,
            internal val ids: ArrayList<String>
    ) : RequestValues
}
