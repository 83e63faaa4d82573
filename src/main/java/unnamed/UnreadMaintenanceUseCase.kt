package unnamed

import com.lanmenia.app.ui.menu.menu_container.domain.model.UnreadMaintenanceResponse

/**
 * Fetches the maintenance overview used for the unread count.
 */
class UnreadMaintenanceUseCase(
    private val maintenanceService: MaintenanceService,
) : UseCase<UnreadMaintenanceUseCase.RequestValues, UnreadMaintenanceResponse>() {

    override fun executeUseCase(requestValues: RequestValues) {
        requestUnreadCount(requestValues)
    }

    fun requestUnreadCount(requestValues: RequestValues) {
        val call = maintenanceService.getOverview(requestValues.getKey())
        // Runs the call and delivers the result to the use case callback.
        CallExecutor.execute(call, getUseCaseCallback())
    }

    class RequestValues(private val key: String) : UseCase.RequestValues {
        fun getKey(): String = key
    }
}
