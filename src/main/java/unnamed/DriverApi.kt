/*
 * Declares Retrofit GET endpoints for driver behavior data. Each argument goes out as a query
 * parameter. Each method returns a Call that the caller must execute or enqueue to get the parsed
 * response.
 */
package unnamed

import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.BehaviorDetailResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DriverApi {

    /**
     * Takes the car id as a String, while getBehaviorDetail takes an Int. Both send it under the
     * id query name.
     */
    @GET("api/app/drivers/getbehaviorevents.json")
    fun getBehaviorEvents(
        @Query("key") key: String,
        @Query("id") carId: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("api_lang") language: String
    ): Call<BehaviorEventsResponse>

    /**
     * The parameter order differs from the other two methods. Retrofit binds by annotation, so
     * only the query names matter in the request.
     */
    @GET("api/app/drivers/get.json")
    fun getBehaviorDetail(
        @Query("id") carId: Int,
        @Query("key") key: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("api_lang") language: String
    ): Call<BehaviorDetailResponse>

    /**
     * Sends no id parameter, only the key, the start to end range and the language.
     */
    @GET("api/app/drivers/getbehaviorsummary.json")
    fun getBehaviorSummary(
        @Query("key") key: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("api_lang") language: String
    ): Call<BehaviourResponse>
}
