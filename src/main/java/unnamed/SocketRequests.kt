/*
 * Defines the concrete socket requests. Each one sets requestName (and LoginRequest also a typeId)
 * in init, overrides toJson to put its parameters after the base keys, and wraps the reply JSON in
 * a typed result object in parseResponse. The public vars must be filled in before sending,
 * because toJson only reads them at that point.
 */
package unnamed

import com.lanmenia.backend_api.generated.socket.routes.select.ListItemSelect
import com.lanmenia.backend_api.generated.socket.routes.struct.Coord
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetInBoundsRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetListRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetObjectsRe
import com.lanmenia.backend_api.generated.socket.cars.struct.SearchRe
import com.lanmenia.backend_api.generated.socket.struct.LoginData
import com.lanmenia.backend_api.generated.socket.struct.LoginRe
import org.json.JSONArray
import org.json.JSONObject

// The requests SocketManager sends over the JSON socket, each with the parameters SocketManager sets.

/** Socket__Login with the login data of Socket__GetLoginData. */
class LoginRequest : SocketRequest() {
    /**
     * Because it is lateinit, toJson throws UninitializedPropertyAccessException if this is not
     * set before sending.
     */
    lateinit var loginData: LoginData
    var autoLogin = false
    var source: String? = null

    init {
        // Of the requests in this file, only this one has a nonzero typeId, so only it sends a
        // "_t" key.
        typeId = 1118
        requestName = "Socket__Login"
    }

    override fun parseResponse(jObject: JSONObject) { response = LoginRe(jObject) }

    /**
     * JSONObject.put returns the same object, which lets the calls chain; "mobile" is sent as true
     * every time.
     */
    override fun toJson(): JSONObject = super.toJson().put("data", loginData.toJson()).put("mobile", true)
}

/** The route car `id` is driving now. */
class ItemRequest : SocketRequest() {
    var id = 0

    /**
     * The backslash is escaped in the Kotlin string, so the name that is sent contains a single
     * backslash.
     */
    init { requestName = "Socket\\Routes__GetActive" }

    override fun parseResponse(jObject: JSONObject) { response = GetActiveRe(jObject) }

    override fun toJson(): JSONObject = super.toJson().put("id", id)
}

/** Territories of the given object groups (all when none). */
class ObjectsRequest : SocketRequest() {
    var objects: List<Any> = emptyList()

    init { requestName = "Socket\\Routes__GetObjects" }

    override fun parseResponse(jObject: JSONObject) { response = GetObjectsRe(jObject) }

    /**
     * JSONArray copies the list's elements, and an empty list sends an empty array.
     */
    override fun toJson(): JSONObject = super.toJson().put("objects", JSONArray(objects))
}

/** Routes and stops of car `id` in [dateFrom, dateTo] that touch the ne-sw box. */
class MapDataRequest : SocketRequest() {
    var id = 0
    var dateFrom = ""
    var dateTo = ""
    var ne: Coord? = null
    var sw: Coord? = null

    init { requestName = "Socket\\Routes__GetInBounds" }

    override fun parseResponse(jObject: JSONObject) { response = GetInBoundsRe(jObject) }

    /**
     * JSONObject.put removes the key when the value is null, so a null ne or sw sends no key for
     * that corner.
     */
    override fun toJson(): JSONObject = super.toJson().put("id", id).put("dateFrom", dateFrom).put("dateTo", dateTo)
        .put("ne", ne?.toJson()).put("sw", sw?.toJson())
}

/** Routes and stops of car `id` in [dateFrom, dateTo], with the fields of select. */
class ReportRequest : SocketRequest() {
    var id = 0
    var dateFrom = ""
    var dateTo = ""
    var select: ListItemSelect? = null

    init { requestName = "Socket\\Routes__GetList" }

    override fun parseResponse(jObject: JSONObject) { response = GetListRe(jObject) }

    override fun toJson(): JSONObject = super.toJson().put("id", id).put("dateFrom", dateFrom).put("dateTo", dateTo)
        .put("select", select?.let { JSONObject().put(it._CL, JSONArray(it._fields)) })
}

/** Cars found by number or name. */
class CarNumberRequest : SocketRequest() {
    var name: String? = null
    var number: String? = null

    init { requestName = "Socket\\Cars__Search" }

    override fun parseResponse(jObject: JSONObject) { response = SearchRe(jObject) }

    /**
     * searchPhrase is the number when one is set and the name otherwise, so name "Bus" with a null
     * number sends "Bus". Null name, number or type values send no key.
     */
    override fun toJson(): JSONObject =
        super.toJson().put("searchPhrase", number ?: name).put("name", name).put("number", number).put("type", type)
}
