package unnamed

import android.util.SparseArray

/**
 * Tracks sent messages by a local id until a matching response arrives.
 */
class SocketRequestManager(private val socket: WebSocketConnection) { // store messages that have not yet received a response
    private val pendingRequests = SparseArray<SocketRequest>()
    private var nextRequestId = 1
    fun send(request: SocketRequest) {
        SocketLogger.info("Perform socket request: " + request.type + " - " + request.payload())

        // send the request
        val requestId = nextRequestId++
        request.callbackId = requestId
        if (socket.sendRequest(request)) {
            pendingRequests.put(requestId, request)
        }
    }

    /**
     * Responses with unknown ids are ignored. The response data is not used.
     */
    fun handleResponse(requestId: Int, responseData: String?) { // check if this response matches a pending request
        val request = pendingRequests[requestId] ?: return
        SocketLogger.info("Process response for request: " + request.type + " - " + request.payload())
        pendingRequests.remove(requestId)
    }

    // clear all pending requests
    fun clear() {
        pendingRequests.clear()
        // Restarting ids at 1 means a late response to an earlier request could match a new one.
        nextRequestId = 1
    }
}
