/*
 * Gives the view model provider a ServicesViewModel built from the four constructor values.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.viewmodel.ServicesViewModel

/** Builds the services tab's view model for one car (or all cars when carId is null). */
class ServicesViewModelFactory(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    private val carId: String?,
    private val view: MaintenanceDoneListener
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every call returns a ServicesViewModel whatever modelClass asks for, and the cast to T is
     * unchecked, so this factory must only be used to request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ServicesViewModel(maintenanceService, loginManager, carId, view) as T
}
