/*
 * Sends the set-alerts-read call for a key and car id through ApiCallHandler, which reports to the
 * use case callback.
 */
package unnamed

/**
 * Marks the alerts of one car as read (sent when the car's alerts tab is shown); the outcome
 * reaches the use case callback.
 */
class ActivateAlertsUseCase(private val userService: UserService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other kind of RequestValues fails this cast with a ClassCastException.
        val values = requestValues as RequestValues
        ApiCallHandler.execute(userService.setAlertsRead(values.key, values.carId), useCaseCallback)
    }

    class RequestValues(val key: String, val carId: String) : UseCase.RequestValues
}
