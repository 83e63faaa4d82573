package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.viewmodel.CarViewModel

/**
 * Factory class for creating a CarViewModel with provided dependencies.
 * This factory is used with ViewModelProvider to supply dependencies to the ViewModel,
 * allowing it to be instantiated with the required parameters.
 *
 * @property maintenanceService MaintenanceService for fetching maintenance data.
 * @property loginManager LoginManager for handling user login information.
 * @property carId ID of the car for which details are fetched.
 * @property markerIconGenerator Generator for map marker icons.
 * @property viewInterface CarViewInterface to communicate with the view layer.
 * @property apiErrorHandler ApiErrorHandler for handling errors from API responses.
 */
@Suppress("LongParameterList")
class CarViewModelFactory(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    private val carId: String,
    private val markerIconGenerator: IconGenerator,
    private val viewInterface: CarViewInterface,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.Factory {

    /**
     * Only CarViewModel (or a supertype of it) can be built here; any other class fails fast
     * instead of returning a wrongly typed instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CarViewModel::class.java)) {
            // The unchecked cast is sound because the branch above has already confirmed the
            // requested class accepts a CarViewModel.
            CarViewModel(
                maintenanceService,
                loginManager,
                carId,
                markerIconGenerator,
                viewInterface,
                apiErrorHandler
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
