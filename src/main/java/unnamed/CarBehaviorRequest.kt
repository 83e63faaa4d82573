/*
 * Use case that sends key, type and id to setBehaviorLastViewed and reports through the use case
 * callback.
 */
package unnamed

/** Saves on the server which car or driver the behaviour map shows last ("last viewed"). */
class CarBehaviorRequest(private val userService: UserService) : UseCase() {

    class RequestValues(val key: String, val type: String, val id: Int) : UseCase.RequestValues

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        // Any other RequestValues type, or null, throws here.
        val values = requestValues as RequestValues
        ApiCallHandler.execute(userService.setBehaviorLastViewed(values.key, values.type, values.id), getUseCaseCallback())
    }
}
