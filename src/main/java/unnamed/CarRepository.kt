package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult

/**
 * The car calls of the RPC server.
 */
class CarRepository {
    private val api = ApiBase()

    suspend fun getCar(id: Int): ApiResult = api.execute(CarRequest().apply { this.id = id })

    /**
     * The car and its route summary, in one batch.
     */
    suspend fun getWindowInfo(id: Int): ApiResult =
        api.executeAll(listOf(CarRequest().apply { this.id = id }, RoutesSummaryRequest().apply { carId = id }))

    /**
     * The cars of the groups, and the beacons when fetchBeacons.
     */
    suspend fun fetchMarkers(groupIds: List<*>, fetchBeacons: Boolean): ApiResult =
        ApiRequestFetcher().fetchSelection(groupIds.toSet(), fetchBeacons) as ApiResult

    suspend fun toggleRelay(carId: Int, relayId: Int, passwordMd5: String?, action: String): ApiResult =
        api.execute(ToggleRelayRequest().also {
            it.carId = carId
            it.relayId = relayId
            it.passwordMd5 = passwordMd5
            it.action = action
        })
}
