package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.generated.bletags.select.TagSelect

class BleTagRepository(private val apiBase: ApiBase) : BeaconDetailRepository{
    override suspend fun getTag(id: String): BleTag? {
        val request = TagByIdRequest()
        request.id = id
        // The result may be null and is returned unchanged.
        val result: BleTag? = apiBase.execute(request)
        return result

    }

    override suspend fun getTags(ids: ArrayList<String>): MutableList<BleTag>? {
        val request = TagsRequest()
        request.ids = ids
        // Every tag field is requested for the batch lookup, while the single-tag request sets no
        // selection.
        request.select(TagSelect().selectAll())
        val result: MutableList<BleTag>? = apiBase.execute(request)
        return result

    }
}
