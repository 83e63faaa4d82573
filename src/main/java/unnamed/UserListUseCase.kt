/*
 * Fetches a user listing by passing the service call, built from key and q, to ApiCallHandler with
 * this use case's callback.
 */
package unnamed

class UserListUseCase(
    private val userService: UserService
): UseCase() {

    /**
     * Other RequestValues types make this cast throw.
     */
    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        fetchUsers(requestValues as RequestValues)
    }

    class RequestValues(val key: String, val q: String) : UseCase.RequestValues

    private fun fetchUsers(requestValues: RequestValues) {
        ApiCallHandler.execute(userService.getUserListing(requestValues.key, requestValues.q),
            getUseCaseCallback())
    }


}
