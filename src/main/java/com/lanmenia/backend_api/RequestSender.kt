/*
 * Builds one ApiRequest for a batch of methods and attaches both listeners before queuing it. It
 * then hands the request to the executor with a 60-second timeout and one retry at the same
 * timeout.
 */
package com.lanmenia.backend_api

import com.android.volley.DefaultRetryPolicy
import unnamed.ApiCallExecutor
import unnamed.SocketMessage

class RequestSender(private val apiCallExecutor: ApiCallExecutor) {
    fun send(
        methods: List<SocketMessage>,
        successListener: ApiRequest.SuccessListener,
        errorListener: ApiRequest.ErrorListener
    ) {
        val request = ApiRequest(methods)
        request.setOnSuccessListener(successListener)
        request.setOnErrorListener(errorListener)
        request.setRetryPolicy(DefaultRetryPolicy(60000, 1, 1f))
        apiCallExecutor.execute(request)
    }
}
