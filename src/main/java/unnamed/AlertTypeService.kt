package unnamed

import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.AlertFieldsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the alert types: the fields of one type (alert_type_id, key and, for an
 * existing alert, alert_id go as query parameters).
 */
interface AlertTypeService {

    @GET("api/app/alert/fields.json")
    fun getAlertFields(@QueryMap params: Map<String, String>, @Query("api_lang") lang: String): ApiCall<AlertFieldsResponse>
}
