/*
 * Turns its params into the query map of chatApi.getMessages and lets ApiCallHandler report the
 * call's outcome to the use case's callback.
 */
package unnamed

/** Loads a page of a car chat's messages: the newest ones, or those before beforeId. */
class GetMessagesUseCase(private val chatApi: MessageApi) : UseCase() {

    class Params(val key: String, val chatId: Int, val driverId: Long, val beforeId: Long?) : UseCase.RequestValues

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        val rv = requestValues as Params
        val params = hashMapOf("key" to rv.key, "id" to rv.chatId.toString(), "driver_id" to rv.driverId.toString())
        // The key is sent only when set: beforeId 512 adds before_id "512", and null leaves it
        // out.
        rv.beforeId?.let { params["before_id"] = it.toString() }
        ApiCallHandler.execute(chatApi.getMessages(params), useCaseCallback)
    }
}
