package unnamed

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoryGroupsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoints of territories; the session key goes as the query parameter key.
 */
interface TerritoryService {

    @GET("api/app/territory/groups.json")
    fun getTerritoryGroups(@Query("key") key: String): ApiCall<TerritoryGroupsResponse>
}
