/*
 * Sends one map-setting change built from the key, setting name and value in RequestValues. The
 * call goes to ApiCallHandler along with useCaseCallback.
 */
package unnamed

/**
 * Saves one of the live map's settings (user/changemapsetting.json) under the user's key.
 */
class SaveSettingUseCase(private val userService: UserService) : UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        // Throws at the cast unless it is given this class's RequestValues.
        val rv = requestValues as RequestValues
        ApiCallHandler.execute(userService.changeMapSetting(rv.key, rv.setting, rv.value), useCaseCallback)
    }

    class RequestValues(val key: String, val setting: String, val value: String) : UseCase.RequestValues
}
