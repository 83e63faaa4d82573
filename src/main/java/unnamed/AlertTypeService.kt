/*
 * Retrofit declarations for alert fields, the added alerts and their deletion. Each method returns
 * a Call that runs only when it is executed or enqueued, as AlertListingRequest does through
 * ApiCallHandler.
 */
package unnamed

import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.AlertFieldsResponse
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.AlertListingResponse
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.DeleteAlertResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the alert types: the fields of one type (alert_type_id, key and, for an
 * existing alert, alert_id go as query parameters), the user's added alerts and their removal.
 */
interface AlertTypeService {

    /**
     * Every entry of params becomes its own query parameter next to api_lang.
     */
    @GET("api/app/alert/fields.json")
    fun getAlertFields(@QueryMap params: Map<String, String>, @Query("api_lang") lang: String): Call<AlertFieldsResponse>

    @GET("api/app/alert/list.json")
    fun getAlerts(@Query("key") key: String, @Query("api_lang") lang: String): Call<AlertListingResponse>

    /**
     * Each id is sent as a separate ids[] form field, so an empty list sends none.
     */
    @FormUrlEncoded
    @POST("api/app/alert/delete.json")
    fun deleteAlerts(@Query("key") key: String, @Field("ids[]") ids: List<Int>): Call<DeleteAlertResponse>
}
