/*
 * Creates a CustomCommandsViewModel tied to the car id fixed at construction, for
 * ViewModelProvider to call.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.ui.car.car_detail.custom_commands.command_select.CustomCommandsViewModel

/** Builds the command list's view model for one car. */
@Suppress("UNCHECKED_CAST")
class CustomCommandsViewModelFactory(private val carId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejecting other classes first keeps the unchecked cast below sound.
        if (!modelClass.isAssignableFrom(CustomCommandsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown view model class")
        }
        return CustomCommandsViewModel(carId) as T
    }
}
