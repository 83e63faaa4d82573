/*
 * Suspend calls that fetch beacon tags by a list of ids, or beacons by an optional query.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult

/**
 * The beacon (BLE tag) calls of the RPC server; BleTagRepository makes them.
 */
interface BeaconDetailRepository {
    suspend fun fetchTags(ids: List<Int>): ApiResult

    suspend fun loadBeacons(query: String?): ApiResult
}
