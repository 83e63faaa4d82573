/*
 * Builds a form map from Params and sends it either with or without attached files. The call goes
 * to ApiCallHandler along with useCaseCallback.
 */
package unnamed

import okhttp3.MultipartBody

/** Sends a text to a car chat; with files it goes as a multipart request. */
class SendMessageUseCase(private val chatApi: MessageApi) : UseCase() {

    class Params(
        val key: String,
        val chatId: Int,
        val driverId: Long,
        val text: String,
        val files: List<MultipartBody.Part>,
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        val rv = requestValues as Params
        // Ids are sent as strings: for example, chatId 12 and driverId 5 become "id"="12" and
        // "driver_id"="5".
        val params = hashMapOf("key" to rv.key, "id" to rv.chatId.toString(), "driver_id" to rv.driverId.toString(), "text" to rv.text)
        val call = if (rv.files.isEmpty()) chatApi.sendMessage(params)
        else chatApi.sendMessageWithFiles(HashMap<String, String?>(params), rv.files)
        ApiCallHandler.execute(call, useCaseCallback)
    }
}
