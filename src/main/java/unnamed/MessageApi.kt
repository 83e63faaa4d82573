package unnamed

import com.lanmenia.app.ui.chat.model.GetMessagesResponse
import com.lanmenia.app.ui.chat.model.MessageResponse

interface MessageApi {

    @GET("api/app/message/send.json")
    fun sendMessage(@QueryMap params: Map<String, String>): ApiCall<MessageResponse>

    @GET("api/app/message/get.json")
    fun getMessages(@QueryMap params: Map<String, String>): ApiCall<GetMessagesResponse>

    /**
     * Same endpoint as sendMessage, but sent as a multipart POST so files can be attached. The
     * params stay query values.
     */
    @Multipart
    @POST("api/app/message/send.json")
    fun sendMessageWithFiles(@QueryMap params: HashMap<String, String?>, @Part files: List<MultipartBody.Part>): ApiCall<MessageResponse>

}
