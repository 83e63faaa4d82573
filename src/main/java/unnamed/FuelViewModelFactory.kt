/*
 * Builds the fuel summary's view model by hand and passes the four dependencies it was given to
 * FuelViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_fuel.viewmodel.FuelViewModel

/** Makes the fuel summary's view model. */
class FuelViewModelFactory(
    private val loginManager: LoginManager,
    private val carApi: CarApi,
    private val app: App,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request gets a FuelViewModel; the unchecked cast fails
     * later, in the caller, if a different class was asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FuelViewModel(loginManager, carApi, app, apiErrorHandler) as T
}
