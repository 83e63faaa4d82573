/*
 * Declares the Retrofit endpoints for reservations, each returning a Call that the caller must
 * execute. All but the recommended-vehicles call pass the session key as a key query parameter;
 * that call takes its whole query string from a map. Save and delete are form-encoded POSTs: save
 * sends arbitrary fields, and delete sends only the id.
 */
package unnamed

import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CalendarResponse
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.DeleteReservationResponse
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.SaveReservationResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.ReservationRouteResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.ReservationsVehicleResponse
import com.lanmenia.app.ui.reservations.reservations_map.model.GetReservationResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReservationApi {

    @GET("api/app/reservation/calendar.json")
    fun getCalendar(@Query("key") key: String,
                    @Query("from") start: String,
                    @Query("to") end: String,
                    @Query("version") version: Int): Call<CalendarResponse>

    @GET("api/app/reservation/route.json")
    fun getRoute(@Query("key") key: String,
                 @Query("object_id") objectID: Int,
                 @Query("destinations") destinations: String): Call<ReservationRouteResponse>

    @POST("api/app/reservation/save.json")
    @FormUrlEncoded
    fun saveReservation(@Query("key") key: String,
                        @FieldMap fields: Map<String, String>): Call<SaveReservationResponse>

    @POST("api/app/reservation/delete.json")
    @FormUrlEncoded
    fun deleteReservation(@Query("key") key: String,
                          @Field("id") id: Int): Call<DeleteReservationResponse>

    @GET("api/app/reservationunit/recommended.json")
    fun getRecommendedVehicles(@QueryMap map: HashMap<String, String>): Call<ReservationsVehicleResponse>

    @GET("api/app/reservation/details.json")
    fun getReservationDetails(@Query("key") key: String,
                              @Query("id") id: Int): Call<GetReservationResponse>

}
