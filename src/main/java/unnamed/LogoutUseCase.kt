package unnamed

class LogoutUseCase(private val userService: UserService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        logout(requestValues as LogoutRequestValues)
    }

    /**
     * The outcome of the logout call reaches useCaseCallback through ApiCallHandler.
     */
    fun logout(rv: LogoutRequestValues) {
        val apiCall = userService.logout(rv.key)
        ApiCallHandler.execute(apiCall, useCaseCallback)
    }

    class LogoutRequestValues(val key: String) : UseCase.RequestValues

}
