/*
 * Retrofit declaration of the save call. The values map is form-encoded as body fields, which
 * FieldMap needs FormUrlEncoded for, while the key goes in the URL query.
 */
package unnamed

import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.SaveAlertResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoint that saves an alert rule: the form's values as fields, the session key as
 * query.
 */
interface AlertService {

    @FormUrlEncoded
    @POST("api/app/alert/save.json")
    fun saveAlert(@Query("key") key: String, @FieldMap values: Map<String, @JvmSuppressWildcards Any>): Call<SaveAlertResponse>
}
