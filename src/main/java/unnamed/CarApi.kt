/*
 * Declares the Retrofit endpoints for car, driver, route, temperature and fuel data. Each method
 * only builds a Call, and no request goes out until the caller executes or enqueues it. Every
 * endpoint is a GET whose arguments become URL query parameters, the key argument is sent on every
 * request, and each response is converted into the matching imported response model.
 */
package unnamed

import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.BehaviorDetailResponse
import com.lanmenia.app.ui.car.car_detail.domain.model.FavouriteResponse
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.RoutePeriodResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsResponse
import com.lanmenia.app.ui.menu.menu_fuel.domain.model.FuelTanksSummaryResponse
import com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models.UpdateDriversResponse
import com.lanmenia.app.ui.temperature.domain.model.CarrierTemperatureResponse
import com.lanmenia.app.ui.temperature.domain.model.TemperatureResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CarApi {

    /**
     * The car identifier is a String here, but it goes out under the query name id rather than the
     * car_id used by the route, temperature and favourite endpoints.
     */
    @GET("api/app/car/getbehaviorevents.json")
    fun getBehaviorEvents(@Query("key") key: String,
                          @Query("id") carId: String,
                          @Query("start") startTime: String,
                          @Query("end") endTime: String,
                          @Query("api_lang") apiLang: String) : Call<BehaviorEventsResponse>

    /**
     * The id is an Int here, written as its decimal text, and it comes before key, unlike the
     * other methods.
     */
    @GET("api/app/car/getbehaviorreport.json")
    fun getBehaviorReport(@Query("id") id: Int,
                          @Query("key") key: String,
                          @Query("start") start: String,
                          @Query("end") end: String,
                          @Query("api_lang") apiLang:String) : Call<BehaviorDetailResponse>

    /**
     * Sends the same start, end and api_lang parameters as the per-car behavior calls, but with no
     * car identifier at all.
     */
    @GET("api/app/car/getbehaviorsummary.json")
    fun getBehaviourSummary(@Query("key") key: String,
                            @Query("start") start: String,
                            @Query("end") end: String,
                            @Query("api_lang") apiLang:String) : Call<BehaviourResponse>

    /**
     * Needs only the key; no time window or language is sent.
     */
    @GET("api/app/drivers/all.json")
    fun getDrivers(@Query("key") key: String) : Call<UpdateDriversResponse>

    /**
     * The limit value caps how many entries are requested, and orderDesc is written into the query
     * as the text true or false.
     */
    @GET("api/app/route/period.json")
    fun getRoutePeriod(@Query("car_id") carId: String,
                       @Query("start") start: String,
                       @Query("end") end: String,
                       @Query("key") key:String,
                       @Query("limit") limit:Int,
                       @Query("offset_last_gmt") offsetLastGmt: String,
                       @Query("order_desc") orderDesc: Boolean) : Call<RoutePeriodResponse>

    @GET("api/app/car/getcarriertemperature.json")
    fun getCarrierTemperature(@Query("key") key: String,
                              @Query("car_id") carId: String,
                              @Query("start") start: String,
                              @Query("end") end: String,
                              @Query("api_lang") apiLang:String) : Call<CarrierTemperatureResponse>

    /**
     * This call changes state through a GET, and status is sent as its decimal integer text.
     */
    @GET("api/app/car/setfavorite.json")
    fun setFavourite(@Query("key") key: String,
                              @Query("car_id") carId: String,
                              @Query("status") status: Int) : Call<FavouriteResponse>

    @GET("api/app/car/gettemperature.json")
    fun getTemperature(@Query("key") key: String,
                       @Query("car_id") carId: String,
                       @Query("start") start: String,
                       @Query("end") end: String,
                       @Query("api_lang") apiLang:String) : Call<TemperatureResponse>

    /**
     * Unlike the temperature and behavior calls, this one sends no api_lang parameter.
     */
    @GET("api/app/car/getfueltankschangessummary.json")
    fun getFuelTanksSummary(@Query("key") key: String,
                            @Query("start") start: String,
                            @Query("end") end: String) : Call<FuelTanksSummaryResponse>



}
