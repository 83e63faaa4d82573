package unnamed

import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.BehaviorDetailResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsResponse

/**
 * Behavior endpoints. Every call sends the key, start, end and api_lang query parameters, and
 * start and end go out as plain strings.
 */
interface DriverApi {

    @HttpGet("api/app/drivers/getbehaviorevents.json")
    fun getBehaviorEvents(
        @QueryParam("key") key: String,
        @QueryParam("id") carId: String,
        @QueryParam("start") start: String,
        @QueryParam("end") end: String,
        @QueryParam("api_lang") language: String
    ): ApiCall<BehaviorEventsResponse>

    /**
     * Unlike getBehaviorEvents, the id here is an Int. Both are sent as the same "id" query
     * parameter.
     */
    @HttpGet("api/app/drivers/get.json")
    fun getBehaviorDetail(
        @QueryParam("id") carId: Int,
        @QueryParam("key") key: String,
        @QueryParam("start") start: String,
        @QueryParam("end") end: String,
        @QueryParam("api_lang") language: String
    ): ApiCall<BehaviorDetailResponse>

    @HttpGet("api/app/drivers/getbehaviorsummary.json")
    fun getBehaviorSummary(
        @QueryParam("key") key: String,
        @QueryParam("start") start: String,
        @QueryParam("end") end: String,
        @QueryParam("api_lang") language: String
    ): ApiCall<BehaviourResponse>
}
