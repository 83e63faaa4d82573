/*
 * Retrofit endpoints for chat messages: a GET with every field in a query map, or a multipart POST
 * to the same send path that carries files as body parts while the fields stay in the query.
 */
package unnamed

import com.lanmenia.app.ui.chat.model.GetMessagesResponse
import com.lanmenia.app.ui.chat.model.MessageResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface MessageApi {

    @GET("api/app/message/send.json")
    fun sendMessage(@QueryMap params: Map<String, String>): Call<MessageResponse>

    @GET("api/app/message/get.json")
    fun getMessages(@QueryMap params: Map<String, String>): Call<GetMessagesResponse>

    @Multipart
    @POST("api/app/message/send.json")
    fun sendMessageWithFiles(@QueryMap params: HashMap<String, String?>, @Part files: List<MultipartBody.Part>): Call<MessageResponse>

}
