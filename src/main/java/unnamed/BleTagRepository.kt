package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.bletags.select.TagSelect

class BleTagRepository(private val apiBase: ApiBase) : BeaconDetailRepository{
    override suspend fun loadBeacons(query: String?): ApiResult {
        val request = CacheRequest()
        request.search = query
        // The result is returned unchanged.
        val result: ApiResult = apiBase.execute(request)
        return result

    }

    override suspend fun fetchTags(ids: List<Int>): ApiResult {
        val request = TagsRequest()
        request.ids = ids
        // Every tag field is requested for the batch lookup, while the live list request sets no
        // selection.
        request.addSelect(TagSelect().selectAll())
        val result: ApiResult = apiBase.execute(request)
        return result

    }
}
