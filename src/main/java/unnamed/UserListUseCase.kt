package unnamed

class UserListUseCase(
    private val userService: UserService
): UseCase<UserListUseCase.RequestValues>() {

    override fun executeUseCase(requestValues: RequestValues) {
        fetchUsers(requestValues)
    }

    /**
     * key and q are passed unchanged to getUsers.
     */
    class RequestValues(val key: String, val q: String) : UseCase.RequestValues

    private fun fetchUsers(requestValues: RequestValues) {
        // Results and failures reach the caller through the use case callback, not as a return
        // value.
        ApiCallHandler.CallExecutor.execute(userService.getUsers(requestValues.key, requestValues.q),
            getUseCaseCallback())
    }


}
