/*
 * Builds a Retrofit call for behavior events from the request's key, id, start, end and lang
 * fields, then hands it to ApiCallHandler with the use case callback. executeUseCase casts its
 * argument to BehaviorEventsRequestValues first.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsRequestValues
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsResponse
import retrofit2.Call

class CarRequestDelegate(private val carService: CarApi) : UseCase() {

    fun fetchEvents(requestValues: BehaviorEventsRequestValues) {
        val call: Call<BehaviorEventsResponse> = carService.getBehaviorEvents(
            requestValues.key,
            requestValues.id,
            requestValues.start,
            requestValues.end,
            requestValues.lang
        )
        ApiCallHandler.execute(call, getUseCaseCallback())
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        fetchEvents(requestValues as BehaviorEventsRequestValues)
    }
}
