/*
 * Supplies one fixed view model to the lifecycle library: create ignores the requested class and
 * always builds a BehaviorMapViewModel from the five dependencies held since construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.viewmodel.BehaviorMapViewModel
import retrofit2.Retrofit

class BehaviorMapViewModelFactory (
    private val view: BehaviorMapView,
    private val loginManager: LoginManager,
    private val retrofit: Retrofit,
    private val apiErrorHandler: ApiErrorHandler,
    private val iconGenerator: IconGenerator,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast succeeds only when the caller asks for BehaviorMapViewModel or a
     * supertype of it, because modelClass is never checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BehaviorMapViewModel(
        view,
        loginManager,
        retrofit,
        apiErrorHandler,
        iconGenerator,
    ) as T
}
