/*
 * Sends a batch of socket API requests as one POST and delivers the result back to each request.
 * Names are joined into one comma-separated method string and payloads into a list in the same
 * order. Any transport, HTTP, empty-body or response-level failure is reported to every request's
 * error listener. Otherwise response elements are dispatched to requests by position.
 */
package com.lanmenia.app.socket

import com.google.gson.JsonArray
import com.lanmenia.app.socket.api.SocketApiService
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.base.SocketApiFailure
import com.lanmenia.app.socket.api.base.SocketApiResponse

class ApiRequestHandler(private val apiService: SocketApiService) {
    /**
     * Never throws. Exceptions become a SocketApiFailure, and a successful response with an empty
     * body becomes SocketApiFailure.Other.
     */
    private suspend fun execute(apiMethods: String, payload: List<List<*>>): SocketApiResponse<JsonArray?> {
        return try {
            val response = apiService.doPostRequest(apiMethods, payload)

            if (response.isSuccessful) {
                SocketApiResponse(response.body() ?: return SocketApiResponse(
                    response = null, failure = SocketApiFailure.Other(
                        "Empty body on successful response",
                    )
                ), null)
            } else {
                SocketApiResponse(response = null, failure = SocketApiFailure.Http(response.code()))
            }
        } catch (e: Throwable) {
            val failure = SocketApiFailure.recoverFailureFromException(e)
            SocketApiResponse(response = null, failure = failure)
        }
    }

    suspend fun make(methods: List<ApiRequest<*>>) {
        if (methods.isEmpty()) {
            throw IllegalArgumentException("At least 1 method is required")
        }

        // For example, requests named "a" and "b" give "a,b" with payload [payloadA, payloadB].
        val apiMethods = methods.joinToString(",") { it.name }
        val payload = methods.map { it.payload }

        val response = execute(apiMethods, payload)

        if (response.failure != null) {
            methods.forEach {
                it.errorListener?.onError(response.failure)
            }

            return
        }

        val methodResponse = response.response ?: return

        // A failure found inside the response body is sent to all listeners, and no request's
        // handleResponse runs.
        SocketApiFailure.recoverFailureFromResponse(methodResponse)?.let {
            methods.forEach { method ->
                method.errorListener?.onError(it)
            }
        } ?: run {
            // Element i goes to methods[i], and the final element is not passed to any request.
            // For example, three elements for two methods dispatch elements 0 and 1.
            for ((index, responseElement) in methodResponse.withIndex()) {
                if (index != methodResponse.size() - 1) {
                    methods[index].handleResponse(responseElement.asJsonArray)
                }
            }
        }
    }
}
