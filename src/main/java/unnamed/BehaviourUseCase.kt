/*
 * Fetches the behaviour summary by passing the request's key, start, end and language to the car
 * service. ApiCallHandler then runs the call and reports to the use case callback.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.GetBehaviorRequestValues

class BehaviourUseCase(private val carService: CarApi) : UseCase() {
    fun loadBehaviour(requestValues: GetBehaviorRequestValues) {

        val apiCall = carService.getBehaviourSummary(
            requestValues.key,
            requestValues.start,
            requestValues.end,
            requestValues.lang
        )
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any request values of another type fail this cast with a ClassCastException.
        loadBehaviour(requestValues as GetBehaviorRequestValues)
    }
}
