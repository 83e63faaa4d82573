/*
 * Sends the given key and language to the user service's setLanguage call and reports the outcome
 * through the use case's callback via ApiCallHandler.
 */
package unnamed

class GetUserUseCase(private val userService: UserService) : UseCase() {

    fun runRequest(requestValues: RequestValues) {
        val call = userService.setLanguage(requestValues.key, requestValues.lang)
        ApiCallHandler.execute(call, this.useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        runRequest(requestValues as RequestValues)
    }

    class RequestValues(val key: String, val lang: String) : UseCase.RequestValues
}
