/*
 * Base for socket requests: subclasses build a string payload tagged with a callback id and parse
 * the text reply into a struct.
 */
package com.lanmenia.app.socket.api.base

abstract class SocketRequest<R : Struct> {

    companion object {
        const val KEY_TYPE = "_t"
        const val KEY_CALLBACK_ID = "_"
    }

    var responseListener: OnResponseListener<R>? = null

    interface OnResponseListener<R> {
        fun onResponse(response: R?)
    }

    private fun retrieveResponse(json: String?): R? = json?.let { parseResponse(it) }

    abstract val name: String
    abstract fun getPayload(callbackId: Int): String
    abstract val type: Int

    abstract fun parseResponse(json: String): R

    /**
     * A null reply reaches the listener as null without calling parseResponse.
     */
    fun handleResponse(json: String?) { responseListener?.onResponse(retrieveResponse(json)) }
}
