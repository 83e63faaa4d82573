/*
 * Socket message for Cars__Get. toJson chains JSONObject.put, which returns the same object, to
 * add the type under "_t" and the car id, and parseResponse stores the reply as a GetRe.
 */
package unnamed

import com.lanmenia.backend_api.generated.cars.struct.GetRe
import org.json.JSONObject

/** Reads one car (Cars__Get) by its id. */
class CarRequest(private val carId: Int) : SocketMessage() {
    init {
        typeId = 1011
        command = "Cars__Get"
    }

    override fun setListener(cancelListener: CancelListener?) {
        listener = cancelListener
    }

    override fun parseResponse(`object`: JSONObject) {
        response = GetRe(`object`)
    }

    override fun toJson(): JSONObject = super.toJson().put("_t", typeId).put("id", carId)
}
