/*
 * Builds the socket message that creates a tracking link. The init block fixes the type id and
 * command. toJson chains the type, the car ids as a JSON array and both DateTime bounds in their
 * own JSON form onto the base message, and the reply becomes CreateRe.
 */
package unnamed

import com.lanmenia.backend_api.generated.g.struct.DateTime
import com.lanmenia.backend_api.generated.trackinglinks.struct.CreateRe
import org.json.JSONArray
import org.json.JSONObject

/** Creates a tracking link of the given cars, valid from validFrom to validUntil. */
class TrackingLinkCreateRequest(
    private val carIds: List<Int>,
    private val validFrom: DateTime,
    private val validUntil: DateTime
) : SocketMessage() {
    init {
        typeId = 2518
        command = "TrackingLinks__Create"
    }

    override fun setListener(cancelListener: CancelListener?) {
        listener = cancelListener
    }

    override fun parseResponse(`object`: JSONObject) {
        response = CreateRe(`object`)
    }

    override fun toJson(): JSONObject = super.toJson().put("_t", typeId).put("carIds", JSONArray(carIds))
        .put("validFrom", validFrom.toJson()).put("validUntil", validUntil.toJson())
}
