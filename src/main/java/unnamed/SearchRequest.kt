/*
 * init fixes the request name, which is the single-backslash string Socket\Cars__Search. toJson
 * appends the four search parameters to the base JSON, and parseResponse wraps the answer in
 * SearchRe.
 */
package unnamed

import com.lanmenia.backend_api.generated.socket.cars.struct.SearchRe
import org.json.JSONObject

/** The vehicle search of the JSON socket: ids of the vehicles matching phrase and status, ordered by sortKey. */
class SearchRequest : SocketRequest() {
    var sortKey: String? = null
    var limit: Int = 0
    var statusFilter: String? = null
    var searchPhrase: String? = null

    init { requestName = "Socket\\Cars__Search" }

    override fun parseResponse(jObject: JSONObject) { response = SearchRe(jObject) }

    /**
     * org.json drops a key whose value is null, so a null filter or phrase is left out. limit is
     * sent as 0 unless it is set.
     */
    override fun toJson(): JSONObject = super.toJson().put("sortKey", sortKey).put("limit", limit)
        .put("statusFilter", statusFilter).put("searchPhrase", searchPhrase)
}
