/*
 * Generic socket message: the name and type become the command and type id. toJson adds the type
 * id and every param, and parseResponse hands the reply to the given parser.
 */
package unnamed

import org.json.JSONObject

/**
 * One RPC method of the car detail batch: its name and type, the parameters sent with it and the
 * struct its reply is read into.
 */
class CarDataRequest(
    name: String,
    type: Int,
    private val params: Map<String, Any?>,
    private val parser: (JSONObject) -> Any
) : SocketMessage() {
    init {
        typeId = type
        command = name
    }

    override fun setListener(cancelListener: CancelListener?) {
        listener = cancelListener
    }

    override fun parseResponse(`object`: JSONObject) {
        response = parser(`object`)
    }

    /**
     * A null param value removes its key instead of sending null, as JSONObject.put does with
     * null.
     */
    override fun toJson(): JSONObject = super.toJson().put("_t", typeId).also { json ->
        params.forEach { (key, value) -> json.put(key, value) }
    }
}
