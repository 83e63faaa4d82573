/*
 * Builds one camera socket message whose kind is chosen by stop: init picks the type id and
 * command, parseResponse picks the matching reply type, and toJson sends the same fields either
 * way.
 */
package unnamed

import com.lanmenia.backend_api.generated.cameras.struct.GetLiveStreamUrlRe
import com.lanmenia.backend_api.generated.cameras.struct.StopLiveStreamRe
import org.json.JSONObject

/** Asks for the live stream URL of camera `id` (a channel of a car's camera integration), or (stop = true) ends that stream. */
class LiveStreamRequest(
    private val stop: Boolean,
    private val id: Int,
    private val integrationId: Int,
    private val channelId: Int?,
    private val type: String?,
    private val qualityType: Int?
) : SocketMessage() {
    init {
        typeId = if (stop) 2306 else 2049
        command = if (stop) "Cameras__StopLiveStream" else "Cameras__GetLiveStreamUrl"
    }

    override fun setListener(cancelListener: CancelListener?) {
        listener = cancelListener
    }

    override fun parseResponse(`object`: JSONObject) {
        response = if (stop) StopLiveStreamRe(`object`) else GetLiveStreamUrlRe(`object`)
    }

    /**
     * The nullable fields go to JSONObject.put(String, Object), which drops a key whose value is
     * null, so an absent channel, type or quality is left out.
     */
    override fun toJson(): JSONObject = super.toJson().put("_t", typeId).put("id", id)
        .put("integrationId", integrationId).put("channelId", channelId).put("type", type).put("qualityType", qualityType)
}
