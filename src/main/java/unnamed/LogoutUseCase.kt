package unnamed

import com.lanmenia.app.ui.login.domain.model.LogoutResponse

class LogoutUseCase(private val userService: UserService) : UseCase<LogoutUseCase.LogoutRequestValues, LogoutResponse>() {

    override fun executeUseCase(requestValues: LogoutRequestValues) {
        logout(requestValues)
    }

    /**
     * The outcome of the logout call reaches useCaseCallback through ApiCallHandler.
     */
    fun logout(rv: LogoutRequestValues) {
        val apiCall = userService.logout(rv.key)
        ApiCallHandler.instance.execute(apiCall, useCaseCallback)
    }

    class LogoutRequestValues(val key: String) : UseCase.RequestValues

}
