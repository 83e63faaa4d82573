/*
 * Builds a BehaviorDetailViewModel from the services, login manager, time range, object id, type,
 * view and error handler given to the factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.behavior.behavior_detail.domain.viewmodel.BehaviorDetailViewModel

class BehaviorDetailViewModelFactory(
    private val drivingService: DriverApi,
    private val carService: CarApi,
    private val loginManager: LoginManager,
    private val fromTimestamp: Long,
    private val toTimestamp: Long,
    private val objectId: Int,
    private val type: Int,
    private val view: BehaviorDetailView,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is never checked, so this factory always returns a
     * BehaviorDetailViewModel. It only suits requests for that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return BehaviorDetailViewModel(
            drivingService,
            carService,
            loginManager,
            fromTimestamp,
            toTimestamp,
            objectId,
            view,
            apiErrorHandler,
            type
        ) as T
    }
}
