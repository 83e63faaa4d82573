/*
 * Sends socket requests tagged with increasing callback ids, starting at 1. It keeps each request
 * pending until a response carrying the same id arrives. Unknown ids are ignored. reset drops
 * pending requests and restarts numbering.
 */
package com.lanmenia.app.socket

import android.util.SparseArray
import com.lanmenia.app.socket.api.base.SocketRequest
import unnamed.Logger

class SocketRequestHandler(private val socket: Socket) {
    companion object {
        private const val VALUE_INITIAL_COUNT = 1
    }

    private val requestQueue = SparseArray<SocketRequest<*>>()
    private var socketRequestCounter = VALUE_INITIAL_COUNT


    fun execute(request: SocketRequest<*>) {
        Logger.log("Perform socket request: ${request.type} - ${request.name}")
        // The counter advances even when sending fails, so that id is simply never used.
        val callbackId = socketRequestCounter++
        if (socket.performRequest(callbackId, request)) {
            requestQueue.put(callbackId, request)
        }
    }

    fun handleRequestResponse(callbackId: Int, response: String?) {
        val request = requestQueue.get(callbackId) ?: return

        Logger.log("Process response for request: ${request.type} - ${request.name}")
        request.handleResponse(response)
        // Removal happens after handling, so each id is answered at most once.
        requestQueue.remove(callbackId)
    }

    fun reset() {
        requestQueue.clear()
        socketRequestCounter = VALUE_INITIAL_COUNT
    }
}
