/*
 * Requests date data from MaintenanceService: executeUseCase reads the key, car id and date from
 * its RequestValues, builds the service call, and ApiCallHandler runs it against the use case's
 * callback.
 */
package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models.MaintenanceDateDataResponse

class DateDataRequest (private val service: MaintenanceService) :
    UseCase() {
    public override fun executeUseCase(values: UseCase.RequestValues) {
        val requestValues = values as RequestValues
        val apiCall = service.getDateData(
            requestValues.key,
            requestValues.carId,
            requestValues.date
        )
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    /**
     * The constructor takes key, date, carId, but the service call takes key, carId, date, so
     * positional arguments must follow this order.
     */
    class RequestValues (key: String, date: String, carId: String) :
        UseCase.RequestValues {

        val key: String
        val carId: String
        val date: String

        init {
            this.key = key
            this.carId = carId
            this.date = date
        }
    }
}
