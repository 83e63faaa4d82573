/*
 * Builds FleetViewModel instances for the lifecycle ViewModel provider. It hands each one the
 * maintenance service, login manager and API error handler given to this factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.viewmodel.FleetViewModel

class FleetViewModelFactory(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a FleetViewModel, cast to whatever T the caller
        // asked for.
        return FleetViewModel(
            maintenanceService = maintenanceService,
            loginManager = loginManager,
            apiErrorHandler = apiErrorHandler
        ) as T
    }
}
