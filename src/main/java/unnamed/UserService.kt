/*
 * Retrofit declarations of the user and alert endpoints, each resolved against the client's base
 * URL. Every method except resetPassword returns a Call that does nothing until it is executed or
 * enqueued, and takes the session key as the key query parameter. Methods marked FormUrlEncoded
 * send their Field values as a form body, while Query values stay in the URL.
 */
package unnamed

import com.lanmenia.app.ui.car.car_detail.fragments.alerts.domain.model.AlertGroupResponse
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.CarAlertsResponse
import com.lanmenia.app.ui.login.domain.model.LogoutResponse
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.app.ui.login.reset_password.model.ResetPasswordResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.SetBehaviorLastViewedResponse
import com.lanmenia.app.ui.notifications.menu.domain.holder.SetAlertsReadResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.UserListingResponse
import com.lanmenia.app.ui.settings.settings_live_map.model.MapSettingResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    @GET("api/app/alert/types.json")
    fun getAlertTypes(
        @Query("key") key: String,
        @Query("api_lang") lang: String,
        @Query("all_types") all: String
    ): Call<AlertGroupResponse>

    /**
     * Only the language goes into the form body; the key stays in the URL.
     */
    @POST("api/app/user/setlanguage.json")
    @FormUrlEncoded
    fun setLanguage(
        @Query("key") key: String,
        @Field("language") lang: String
    ): Call<Any?>

    @GET("api/app/user/logout.json")
    fun logout(@Query("key") key: String): Call<LogoutResponse>

    @GET("api/app/user/settings.json")
    fun getUserSettings(@Query("key") key: String): Call<UserSettingsResponse>

    @POST("api/app/user/changemapsetting.json")
    @FormUrlEncoded
    fun changeMapSetting(
        @Query("key") key: String,
        @Field("setting") name: String,
        @Field("value") value: String
    ): Call<MapSettingResponse>

    /**
     * Shares its path with getCarAlertsPage. This form sends a start and end range for one car,
     * while the page form sends limit and offset instead.
     */
    @FormUrlEncoded
    @POST("api/app/user/alerts.json")
    fun getCarAlerts(
        @Query("key") key: String,
        @Field("start") start: String,
        @Field("end") end: String,
        @Field("car_id") carId: String,
        @Query("api_lang") lang: String
    ): Call<CarAlertsResponse>

    @FormUrlEncoded
    @POST("api/app/user/alerts.json")
    fun getCarAlertsPage(
        @Query("key") key: String,
        @Field("car_id") carId: String,
        @Field("limit") limit: Int,
        @Field("offset") offset: Int,
        @Query("api_lang") lang: String
    ): Call<CarAlertsResponse>

    /**
     * setAllAlertsRead and setAlertsRead call the same path and differ only by the car_id query
     * parameter.
     */
    @GET("api/app/user/setread.json")
    fun setAllAlertsRead(@Query("key") key: String): Call<SetAlertsReadResponse>

    @GET("api/app/user/setread.json")
    fun setAlertsRead(@Query("key") key: String, @Query("car_id") carId: String): Call<SetAlertsReadResponse>

    @FormUrlEncoded
    @POST("api/app/user/changedriverbehaviourlastviewed.json")
    fun setBehaviorLastViewed(
        @Query("key") key: String,
        @Field("type") type: String,
        @Field("id") id: Int
    ): Call<SetBehaviorLastViewedResponse>

    /**
     * This call pages by limit and the last viewed alert id rather than by an offset.
     */
    @FormUrlEncoded
    @POST("api/app/user/getalerts.json")
    fun getAlertsPage(
        @Query("key") key: String,
        @Field("limit") limit: Int,
        @Field("lastViewedAlertId") lastViewedAlertId: Int,
        @Query("api_lang") lang: String
    ): Call<CarAlertsResponse>

    /**
     * The search phrase goes into the URL as q, next to the key.
     */
    @GET("api/app/user/listing.json")
    fun getUserListing(
        @Query("key") key: String,
        @Query("q") phrase: String
    ): Call<UserListingResponse>

    /**
     * This is the only suspend endpoint, so it must be called from a coroutine. It returns
     * Response instead of Call and takes no session key.
     */
    @FormUrlEncoded
    @POST("api/app/user/resetpassword.json")
    suspend fun resetPassword(
        @Field("email") email: String,
        @Field("ip") ip: String,
        @Query("api_lang") lang: String
    ): Response<ResetPasswordResponse>
}
