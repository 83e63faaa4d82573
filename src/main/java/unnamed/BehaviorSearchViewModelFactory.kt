package unnamed

import androidx.lifecycle.y
import com.lanmenia.app.ui.behavior.behavior_search.viewmodel.BehaviorSearchViewModel
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse

class BehaviorSearchViewModelFactory(
    private val data: BehaviourResponse,
    private val fromTime: Long,
    private val toTime: Long,
    private val view: BehaviorView,
    private val apiErrorHandler: ApiErrorHandler
) : y.d() {
    /**
     * Ignores modelClass and always builds a BehaviorSearchViewModel from the factory's values.
     */
    override fun create(modelClass: Class<*>): D71 {
        return BehaviorSearchViewModel(data,fromTime,toTime,view,apiErrorHandler)
    }
}
