/*
 * Asks the user service for alert types by key and language, and hands the call to ApiCallHandler
 * together with the use-case callback.
 */
package unnamed

class FetchAlertGroupsUseCase(val userService: UserService) : UseCase() {

    fun fetchAlertGroups(requestValues: RequestValues) {
        // all_types is sent as the string "1".
        val apiCall = userService.getAlertTypes(key = requestValues.key, lang = requestValues.lang, all = "1")
        ApiCallHandler.execute(apiCall, useCaseCallback)

    }

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        // The cast throws if given null or another RequestValues type.
        fetchAlertGroups(requestValues as RequestValues)
    }

    class RequestValues(val key: String, val lang: String) :
        UseCase.RequestValues
}
