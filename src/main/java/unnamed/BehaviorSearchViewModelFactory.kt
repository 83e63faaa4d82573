/*
 * Builds a BehaviorSearchViewModel from the response, time range, view and error handler given to
 * the constructor.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.ui.behavior.behavior_search.viewmodel.BehaviorSearchViewModel
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse

class BehaviorSearchViewModelFactory(
    private val data: BehaviourResponse,
    private val fromTime: Long,
    private val toTime: Long,
    private val view: TemperatureDataView,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never checked, so this unchecked cast only works when
        // BehaviorSearchViewModel, or a supertype of it, is asked for.
        return BehaviorSearchViewModel(data,fromTime,toTime,view,apiErrorHandler) as T
    }
}
