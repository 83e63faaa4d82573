/*
 * Loads one behavior detail: the generic request is cast to BehaviorDetailRequestValues, whose id,
 * key, start-end range and language build a DriverApi call that ApiCallHandler runs with the
 * use-case callback.
 */
package unnamed

import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.BehaviorDetailRequestValues

class BehaviorDetailUseCase internal constructor(
    private val driversService: DriverApi
) : UseCase() {

    public override fun executeUseCase(requestValues: RequestValues) {
        // The cast throws ClassCastException for any other RequestValues type.
        loadBehaviorDetail(requestValues as BehaviorDetailRequestValues)
    }

    fun loadBehaviorDetail(requestValues: BehaviorDetailRequestValues) {
        val call = driversService.getBehaviorDetail(
            requestValues.id, requestValues.key, requestValues.start,
            requestValues.end, requestValues.lang
        )

        ApiCallHandler.execute(call, useCaseCallback)
    }
}
