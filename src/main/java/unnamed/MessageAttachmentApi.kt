package unnamed

import com.lanmenia.app.feature.messaging.conversation.attachement.SendImageResponse

import java.util.HashMap

interface MessageAttachmentApi {
    /**
     * One multipart request carrying the params map, the "type" tag and all files.
     */
    @Multipart
    @POST("api/app/upload/upload.json")
    fun uploadImage(
        @Part params: HashMap<String, String>,
        @PartList("type") tag: MessageTag,
        @PartList files: List<MultipartForm.FilePart>
    ): ApiCall<SendImageResponse>
}
