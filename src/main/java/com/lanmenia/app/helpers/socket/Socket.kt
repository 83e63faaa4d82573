/*
 * Listens on an OkHttp web socket, routes incoming binary frames to pending API requests, and
 * closes the socket on a lifecycle pause. onOpen stores the socket and starts session setup in a
 * lifecycle-bound coroutine. onMessage wraps each frame in a SocketMessage, and responses go to
 * handleResponse, which completes the request keyed by its id. onClosed and onFailure drop the
 * stored login data. Because lifecycle is lateinit, it must be assigned before onOpen runs.
 */
package com.lanmenia.app.helpers.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lanmenia.app.helpers.coroutines.lifecycleScope
import com.lanmenia.backend_api.ApiLogger
import com.lanmenia.backend_api.generated.ApiRequest
import com.lanmenia.backend_api.generated.socket.struct.GetLoginDataRe
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.Response
import okio.ByteString

class Socket: WebSocketListener(), LifecycleObserver {

    private lateinit var lifecycle: Lifecycle
    /**
     * Requests awaiting a reply, keyed by request id. Each entry is removed once its reply
     * arrives, whether it parsed or failed.
     */
    private var pendingRequests: HashMap<Int, ApiRequest<*>> = HashMap()
    private var session: SocketSession? = null
    private var loginData: GetLoginDataRe? = null
    private var webSocket: WebSocket? = null

    companion object {

    }

    /**
     * Fires on ON_PAUSE once this object is registered as an observer, closing the socket.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun lifecycleDisconnect() {
        disconnect()
    }

    private fun clearLoginData()
    {
        loginData = null
    }

    private fun disconnect()
    {
        // 1000 is the normal-closure status code. The log line appears only when close returns
        // true, so nothing is logged when there is no socket or it is already closing.
        if (webSocket?.close(1000, "Socket Gracefully Disconnected") == true)
            ApiLogger.log("Socket Gracefully Disconnected")
    }

    private fun initializeSession()
    {
        lifecycle.lifecycleScope().launch {
            // Setup waits on the session only when login data carries data; otherwise it just
            // logs. A failed result is logged with its message.
            if(loginData?.data != null) {
                val s = session!!.awaitSession()
                if(s is SessionResult.Failure<*>)
                    ApiLogger.log("Socket Session Not Initialized With Message = ${(s.message())}")
            }
            else {
                ApiLogger.log("Socket Session Not Initialized With MessageResp = LoginDateRe Is Null")
            }
        }
    }

    /**
     * Handle response to socket command
     */
    private fun handleResponse(message: SocketMessage) {
        val jsonResp = message.json()
        // Looked up before the branch so the success and failure paths act on the same entry. An
        // unknown id leaves pending null, so only the removal runs.
        val pending = pendingRequests[message.requestId()]

        if(jsonResp != null) {
            pending?.parseResponse(jsonResp)
            pending?.notifySuccess()
            pendingRequests.remove(message.requestId())
        }
        else {
            pending?.errorMessage = "Failed To Retrieve Api Request - ${pending?.requestName}"
            pending?.errorListener?.onError(pending.errorMessage)
            pendingRequests.remove(message.requestId())
        }
    }

    /**
     * Handle command  sent to the socket. (Other than response)
     */
    private fun handleOther(message: SocketMessage) {

    }

    private fun processIncoming(message: SocketMessage) {

        ApiLogger.log("Processed Incoming Command From Class = ${message.struct()?._CL}")

        if(message.isResponse()) {
            handleResponse(message)
        } else {
            handleOther(message)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        clearLoginData()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        clearLoginData()
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        processIncoming(SocketMessage(bytes))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Kept so that a lifecycle pause can close it.
        this.webSocket = webSocket
        initializeSession()
    }
}
