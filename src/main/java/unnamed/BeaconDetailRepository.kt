package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult

/**
 * The beacon (BLE tag) calls of the RPC server.
 */
class BeaconDetailRepository {
    private val api = ApiBase()

    suspend fun fetchTags(ids: List<Int>): ApiResult = api.execute(TagsRequest().apply { this.ids = ids })

    suspend fun loadBeacons(query: String?): ApiResult = api.execute(CacheRequest().apply { search = query })
}
