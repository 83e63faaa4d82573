package unnamed

import com.lanmenia.app.feature.messaging.conversation.attachement.SendImageResponse

import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface MessageAttachmentApi {
    /**
     * One multipart request carrying the params map, the "type" tag and all files.
     */
    @Multipart
    @POST("api/app/upload/upload.json")
    fun uploadImage(
        @PartMap params: HashMap<String, String>,
        @Part("type") tag: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): ApiCall<SendImageResponse>
}
