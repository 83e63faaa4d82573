/*
 * Sends a batch of SocketMessage calls as one Volley POST and splits the reply back into per-call
 * results. getBody, getUrl and getHeaders all build the request from the same methods list, so
 * that list's order is also the order the reply is read in. parseNetworkResponse first checks the
 * trailing info object for a batch-wide error. It then walks the remaining entries by position,
 * storing each error on its message and collecting parsed results. Auth failures also raise the
 * shared companion flags, and the outcome reaches whichever listeners were set before queuing.
 */
package com.lanmenia.backend_api

import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.lanmenia.backend_api.generated.exception.ApiAuthException
import com.lanmenia.backend_api.generated.exception.ApiKickedException
import com.lanmenia.backend_api.generated.exception.ApiOtherException
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppContextProvider
import unnamed.EmptyResult
import unnamed.LiveEvent
import unnamed.Logger
import unnamed.SocketMessage

class ApiRequest(private val methods: List<SocketMessage>) :
    Request<Any>(Method.POST, null, null) {

    interface SuccessListener {
        fun onSuccess(any: Any?)
    }

    interface ErrorListener {
        fun onError(volleyError: VolleyError)
    }

    /**
     * Optional; when unset, deliverResponse or deliverError drops the outcome.
     */
    private var onSuccessListener: SuccessListener? = null
    private var onErrorListener: ErrorListener? = null

    override fun parseNetworkResponse(response: NetworkResponse): Response<Any> {
        Logger.logD(
            " \n Socket parseNetworkResponse: code = ${response.statusCode}" +
                    " \n headers = ${response.headers}" +
                    " \n data = ${String(response.data)}"
        )
        val str = String(
            response.data,
            Charset.forName(HttpHeaderParser.parseCharset(response.headers))
        )
        // Expected shape: one [data, error] entry per method, then an info object last, e.g.
        // [[{..},null],[null,"x"],{"error":null}].
        val array = JSONArray(str)
        // utolso elem: altalanos info (error, ob)
        val infoObj = array.optJSONObject(array.length() - 1)
        if (infoObj != null) {
            if (infoObj.has("ob")) {
                val errorMessage = infoObj.getString("ob")
                Logger.logThrowable(ApiOtherException(errorMessage))
            }
            // A JSON null can come back as the text "null", so both count as no error. A
            // batch-level error returns before any method is parsed, while "ob" is only logged.
            val error = infoObj.optString("error", null)
            if (error != null && error != "null") {
                return if (error == "kicked" || error == "blocked") {
                    Response.error(ApiKickedException())
                } else {
                    Response.error(ApiOtherException(error))
                }
            }
        }

        val resultList = ArrayList<Any?>()

        // Stops before the last element, which is the info object. With 3 elements, indices 0 and
        // 1 are read and matched by position to methods.
        for (index in 0 until array.length() - 1) {
            // egy resz: [data, error]
            val methodResultArr = array.getJSONArray(index)
            val method = methods[index]
            method.error = methodResultArr.optString(1, null)
            if (method.error != null && method.error != "null") {
                if (method.error == "auth") {
                    authFlag.value = true
                    return Response.error(ApiAuthException())
                }
                // Searches the whole reply text, so any method's error takes this path if
                // "auth_timeout" appears anywhere in the reply.
                if (str.contains("auth_timeout")) {
                    authTimeoutFlag.value = true
                    return Response.error(ApiAuthException())
                }
                // data nem jott vissza a methodbol
                resultList.add(EmptyResult.SimpleError(method.error))
                continue
            }
            // Clears a "null" text so a successful method is left with a real null error.
            method.error = null
            try {
                method.parse(methodResultArr.optJSONObject(0))
                resultList.add(method.result)
            } catch (e: Exception) {
                Logger.logThrowable(e, method.className)
                resultList.add(null)
                val message = method.className + " | " + e.message
                return Response.error(ApiOtherException(message))
            }
        }
        // A null cache entry keeps Volley from caching the reply; the list holds one item per
        // method, in order.
        return Response.success(resultList, null)
    }

    /**
     * Body shape: [[className, {"_t": type, params...}, {CL: [fields...]}], ...]; building it marks
     * each method sent.
     */
    override fun getBody() = run {
        val array = JSONArray()
        methods.forEach { m ->
            m.sent = true
            val methodName = JSONArray()
            methodName.put(m.className)
            methodName.put(m.toJson())
            val selects = JSONObject()
            m.selects.forEach { select ->
                val fields = JSONArray()
                select._fields.forEach { fields.put(it) }
                // Selects sharing a _CL key overwrite each other, so only the last one's fields
                // are sent.
                selects.put(select._CL, fields)
            }
            methodName.put(selects)
            array.put(methodName)
        }
        array.toString().toByteArray(Charsets.UTF_8)
    }

    override fun getUrl(): String {
        // The m parameter lists the methods' class names joined with commas, in batch order; a
        // null base URL throws here.
        return Uri.parse(AppContextProvider.getBaseUrl()!!)
            .buildUpon()
            .appendQueryParameter(
                "m",
                methods.map { it.className }.joinToString(",")
            )
            .toString()
    }

    /**
     * Each value is forced non-null, so a missing version code or login key throws instead of
     * sending.
     */
    override fun getHeaders(): Map<String, String> = mapOf(
        "Content-Type" to "application/json; charset=utf-8",
        "version" to AppContextProvider.getVersionCode()!!,
        "key" to AppContextProvider.getLoginKey()!!
    )

    override fun deliverResponse(response: Any?) {
        // The cast holds because parseNetworkResponse only succeeds with an ArrayList.
        notifySuccess(response as List<Any?>)
    }

    private fun notifySuccess(response: List<Any?>) {
        onSuccessListener?.onSuccess(response)
    }

    override fun deliverError(error: VolleyError) {
        onErrorListener?.onError(error)
    }

    /**
     * Returns the request itself so the setters can be chained.
     */
    fun setOnSuccessListener(onSuccessListener: SuccessListener) = apply {
        this.onSuccessListener = onSuccessListener
    }

    fun setOnErrorListener(onErrorListener: ErrorListener) = apply {
        this.onErrorListener = onErrorListener
    }

    /**
     * Shared by every ApiRequest, so observers see auth failures from any batch.
     */
    companion object {
        val authFlag = LiveEvent<Boolean>()
        val authTimeoutFlag = LiveEvent<Boolean>()
    }
}
