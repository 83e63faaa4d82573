/*
 * Base for batched API calls: subclasses supply a name, data and a parser, and callers add field
 * selections. payload yields the name, the data if it is non-null, and a JSON object that maps
 * each struct name to its selected fields. handleResponse reads a reply array holding the response
 * first and the error second, then notifies either the error listener or the success listener.
 */
package com.lanmenia.app.socket.api.base

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import unnamed.Logger

abstract class ApiRequest<R : Struct> {

    companion object {
        const val KEY_TYPE = "_t"
    }

    private val selects: MutableList<Select> = mutableListOf()
    var errorListener: OnErrorListener? = null
    var successListener: OnSuccessListener<R>? = null

    interface OnErrorListener {
        fun onError(error: SocketApiFailure)
    }

    interface OnSuccessListener<R> {
        fun onSuccess(response: R?)
    }

    open fun getError(errorCode: String): SocketApiFailure = SocketApiFailure.Other(errorCode)

    /**
     * A JSON null means no error; the auth code maps to Unauthorized, and every other code goes
     * through getError, which subclasses may override.
     */
    private fun retrieveError(element: JsonElement?): SocketApiFailure? = if (element?.isJsonNull == true) null else {
        when(val errorCode = element!!.asString) {
            SocketApiFailure.ERROR_AUTH -> SocketApiFailure.Unauthorized
            else -> getError(errorCode!!)
        }
    }

    /**
     * Parsing failures are logged and reported as a null response instead of being thrown.
     */
    private fun retrieveResponse(element: JsonElement?): R? = if (element?.isJsonNull == true) null else try {
        element!!.asJsonObject.let { json -> parseResponse(json) }
    } catch (e: Exception) {
        Logger.d(e, "Error in parsing $name response")
        null
    }

    abstract val name: String
    abstract val dataPayload: Any?
    abstract val type: Int

    val payload: List<*>
        get() = JsonObject().let { fieldJson ->
            selects.forEach { select ->
                fieldJson.getAsJsonArray(select.structName)?.let { it as JsonArray }.let { it ?: JsonArray() }.let { fieldArray ->
                    select.fields.forEach {
                        fieldArray.add(it)
                    }
                    fieldJson.add(select.structName, fieldArray)
                }
            }
            listOfNotNull(
                    name,
                    dataPayload,
                    fieldJson)
        }

    fun addSelect(vararg selects: Select) {
        this.selects.addAll(selects)
    }

    abstract fun parseResponse(json: JsonObject): R

    fun handleResponse(dataArray: JsonArray) {
        val error = retrieveError(dataArray.get(1))
        if (error != null) {
            errorListener?.onError(error)
        } else {
            successListener?.onSuccess(retrieveResponse(dataArray.get(0)))
        }
    }
}
