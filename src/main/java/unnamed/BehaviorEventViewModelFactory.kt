/*
 * Builds a BehaviorEventViewModel from the screen's dependencies and the event's id, type and time
 * range, so a ViewModelProvider can create it with constructor arguments.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.behavior.behavior_event.viewmodel.BehaviorEventViewModel
import retrofit2.Retrofit

class BehaviorEventViewModelFactory(
        private val loginManager: LoginManager,
        private val retrofit: Retrofit,
        private val view: BehaviorEventView,
        private val id: String,
        private val eventId: String,
        private val type: String,
        private val fromTime: Long,
        private val toTime: Long,
        private val markerIconGenerator: IconGenerator,
        private val apiErrorHandler: ApiErrorHandler,
        private val drivingBehaviourAnalytics: DrivingBehaviourAnalytics
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and every call builds a new BehaviorEventViewModel from the same
     * arguments. The unchecked cast to T only fails at the caller if some other class was
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BehaviorEventViewModel(
                    loginManager,
                    retrofit,
                    view,
                    id,
                    eventId,
                    type,
                    fromTime,
                    toTime,
                    markerIconGenerator,
                    apiErrorHandler,
                    drivingBehaviourAnalytics
            ) as T
}
