/*
 * Fetches one page of car alerts by passing the key, page index, page size and language to
 * userService.getAlertsPage and running the call through ApiCallHandler with useCaseCallback.
 */
package unnamed

import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.CarAlertsResponse

class FetchCarAlertsUseCase(private val userService: UserService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // A request of any other RequestValues type fails here with ClassCastException.
        fetchAlerts(requestValues as RequestValues)
    }

    fun fetchAlerts(requestValues: RequestValues) {
        val call = userService.getAlertsPage(
            requestValues.key,
            requestValues.pageIndex,
            requestValues.pageSize,
            requestValues.lang
        )
        ApiCallHandler.execute(call, useCaseCallback)
    }

    class RequestValues(
        val key: String,
        val pageIndex: Int,
        val pageSize: Int,
        val lang: String
    ) : UseCase.RequestValues
}
