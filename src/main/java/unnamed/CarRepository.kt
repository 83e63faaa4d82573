/*
 * Declares the car calls the app makes, each a suspend function answered with an ApiResult. They
 * cover reading a car or its window info, the car groups, markers, relay switching, tracking
 * links, fuel changes by cursor and limit, and starting or stopping a live stream.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.DateTime

/**
 * The car calls of the RPC api; each result's Success data is the reply list, one entry per method.
 */
interface CarRepository {
    suspend fun getCar(id: Int): ApiResult
    suspend fun loadCar(id: Int): ApiResult
    suspend fun getWindowInfo(id: Int): ApiResult
    suspend fun getGroupArrayGrouped(): ApiResult
    suspend fun fetchMarkers(groupIds: List<*>, fetchBeacons: Boolean): ApiResult
    suspend fun toggleRelay(carId: Int, relayId: Int, passwordMd5: String?, action: String): ApiResult
    suspend fun createTrackingLink(carIds: List<Int>, validFrom: DateTime, validUntil: DateTime): ApiResult
    suspend fun getChanges(carId: Int, cursor: String?, limit: Int): ApiResult
    suspend fun getLiveStreamUrl(id: Int, integrationId: Int, channelId: Int?, type: String?, qualityType: Int): ApiResult
    suspend fun stopLiveStream(id: Int, integrationId: Int, channelId: Int?, type: String?): ApiResult
}
