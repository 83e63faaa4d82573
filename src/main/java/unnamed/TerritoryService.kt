/*
 * Declares Retrofit GET calls that all send the session key as a query. Both list calls use the
 * same path and differ only by the bounding box and in_bounds flag.
 */
package unnamed

import com.lanmenia.app.ui.add_teritory.fragments.save.domain.model.SaveTerritoryResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoriesResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoryGroupsResponse
import com.lanmenia.app.ui.settings.settings_territories.domain.model.RemoveTerritoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the territories: the list (all of them, or those in a lat/lng box), their
 * groups and removal.
 */
interface TerritoryService {

    @GET("api/app/territory/list.json")
    fun getTerritories(@Query("key") key: String, @Query("points") points: Int): Call<TerritoriesResponse>

    /**
     * The box is sent as start and end latitude and longitude; in_bounds is an integer passed
     * through unchanged.
     */
    @GET("api/app/territory/list.json")
    fun getTerritories(
        @Query("key") key: String,
        @Query("points") points: Int,
        @Query("lat_start") latStart: Double,
        @Query("lat_end") latEnd: Double,
        @Query("lng_start") lngStart: Double,
        @Query("lng_end") lngEnd: Double,
        @Query("in_bounds") inBounds: Int
    ): Call<TerritoriesResponse>

    @GET("api/app/territory/groups.json")
    fun getTerritoryGroups(@Query("key") key: String): Call<TerritoryGroupsResponse>

    @GET("api/app/territory/delete.json")
    fun removeTerritory(@Query("key") key: String, @Query("id") id: String): Call<RemoveTerritoryResponse>

    /** Saves a territory: name, points ("lat,lng" pairs joined by "|"), group_id, and id when an existing one is edited. */
    @GET("api/app/territory/save.json")
    fun saveTerritory(@Query("key") key: String, @QueryMap fields: Map<String, String>): Call<SaveTerritoryResponse>
}
