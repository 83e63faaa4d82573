/*
 * Builds a BehaviourViewModel from dependencies captured at construction, so the ViewModel
 * provider can create it even though the ViewModel has no no-argument constructor.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.viewmodel.BehaviourViewModel

class BehaviourViewModelFactory(
    private val driversService: DriverApi,
    private val carService: CarApi,
    private val loginManager: LoginManager,
    private val view: BehaviourCallback,
    private val apiErrorHandler: ApiErrorHandler,
    private val app: Application,
    private val drivingBehaviourAnalytics: DrivingBehaviourAnalytics
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass: whatever type is requested, the same seven dependencies go into a new
     * BehaviourViewModel, which is then cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BehaviourViewModel(
            driversService,
            carService,
            loginManager,
            view,
            apiErrorHandler,
            app,
            drivingBehaviourAnalytics
        ) as T
    }
}
