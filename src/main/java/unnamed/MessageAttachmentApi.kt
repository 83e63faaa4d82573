package unnamed

import com.lanmenia.app.feature.messaging.conversation.attachement.SendImageResponse

import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface MessageAttachmentApi {
    /**
     * One multipart request carrying the "type" tag and all files; the params (the key) go in the query, as plain text.
     */
    @Multipart
    @POST("api/app/upload/upload.json")
    fun uploadImage(
        @QueryMap params: HashMap<String, String>,
        @Part("type") tag: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Call<SendImageResponse>
}
