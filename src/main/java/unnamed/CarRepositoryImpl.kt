/*
 * Implements CarRepository on top of ApiBase. Single requests go through execute, the window info
 * goes through executeAll as one batch, and markers and relays go through their own helper
 * classes. The user's time zone is read again on each getWindowInfo call.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.DateTime
import java.util.Calendar

class CarRepositoryImpl(private val api: ApiBase) : CarRepository {

    override suspend fun getCar(id: Int): ApiResult = api.execute(CarRequest(id))

    /**
     * Sends the same request as getCar, so the two give the same result.
     */
    override suspend fun loadCar(id: Int): ApiResult = getCar(id)

    /** The car and its routes summary of today (in the user's time zone) in one batch. */
    override suspend fun getWindowInfo(id: Int): ApiResult {
        val zone = App.instance.loginManager.timeZone
        // The reply list holds the car first, then the routes summary, following the order of this
        // listOf.
        return api.executeAll(listOf(CarRequest(id), RoutesSummaryRequest().apply {
            carId = id
            from = DateUtil.formatServerDate(Calendar.getInstance(zone).setStartOfDay().time, zone)
            to = DateUtil.formatServerDate(Calendar.getInstance(zone).setEndOfDay().time, zone)
        }))
    }

    override suspend fun getGroupArrayGrouped(): ApiResult = api.getCarGroups()

    /** The cars of the groups, and the beacons when fetchBeacons. */
    override suspend fun fetchMarkers(groupIds: List<*>, fetchBeacons: Boolean): ApiResult =
        ApiRequestFetcher().fetchSelection(groupIds.toSet(), fetchBeacons) as ApiResult

    /**
     * A new VehicleRequestImpl is built for every call.
     */
    override suspend fun toggleRelay(carId: Int, relayId: Int, passwordMd5: String?, action: String): ApiResult =
        VehicleRequestImpl(api).fetchItems(carId, relayId, passwordMd5, action)

    override suspend fun createTrackingLink(carIds: List<Int>, validFrom: DateTime, validUntil: DateTime): ApiResult =
        api.execute(TrackingLinkCreateRequest(carIds, validFrom, validUntil))

    override suspend fun getChanges(carId: Int, cursor: String?, limit: Int): ApiResult =
        api.execute(FuelChangesRequest().also {
            // The cursor and limit pass through unchanged, a null cursor included.
            it.carId = carId
            it.cursor = cursor
            it.limit = limit
        })

    /**
     * The leading flag is false here and true in stopLiveStream, and a stop sends no quality;
     * otherwise both build the same request.
     */
    override suspend fun getLiveStreamUrl(id: Int, integrationId: Int, channelId: Int?, type: String?, qualityType: Int): ApiResult =
        api.execute(LiveStreamRequest(false, id, integrationId, channelId, type, qualityType))

    override suspend fun stopLiveStream(id: Int, integrationId: Int, channelId: Int?, type: String?): ApiResult =
        api.execute(LiveStreamRequest(true, id, integrationId, channelId, type, null))
}
