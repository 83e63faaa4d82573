/*
 * Starts the request for a driver's behaviour events by passing key, id, period start and end, and
 * language to the driver API, then handing that call and the use case's callback to
 * ApiCallHandler.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsRequestValues

/** The behaviour events of a driver (CarRequestDelegate does the same for a car). */
class DriverBehaviorEventsUseCase(private val driversService: DriverApi) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        // The cast fails at run time for null or for any RequestValues that is not
        // BehaviorEventsRequestValues.
        val values = requestValues as BehaviorEventsRequestValues
        ApiCallHandler.execute(
            driversService.getBehaviorEvents(values.key, values.id, values.start, values.end, values.lang),
            getUseCaseCallback()
        )
    }
}
