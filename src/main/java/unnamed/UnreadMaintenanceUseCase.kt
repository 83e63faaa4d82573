/*
 * Asks MaintenanceService for the overview for a key and hands the response to the base UseCase
 * callback.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_container.domain.model.UnreadMaintenanceResponse

class UnreadMaintenanceUseCase(
    private val maintenanceService: MaintenanceService,
) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues type fails this cast.
        requestUnreadCount(requestValues as RequestValues)
    }

    fun requestUnreadCount(requestValues: RequestValues) {
        val call = maintenanceService.getOverview(requestValues.getKey())
        ApiCallHandler.execute(call, getUseCaseCallback())
    }

    class RequestValues(private val key: String) : UseCase.RequestValues {
        fun getKey(): String = key
    }
}
