/*
 * Requests user settings with the given key, then passes the call with the inherited
 * useCaseCallback to ApiCallHandler.execute.
 */
package unnamed

import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import retrofit2.Call

class UserSettingsUseCase(val userService: UserService) : UseCase() {

    fun fetchUserSettings(requestValues: UserSettingsRequestValues) {
        val call: Call<UserSettingsResponse> = userService.getUserSettings(requestValues.key)
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues type makes this cast throw ClassCastException.
        fetchUserSettings(requestValues as UserSettingsRequestValues)
    }

}
