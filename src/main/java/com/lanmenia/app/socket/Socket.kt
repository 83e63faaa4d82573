/*
 * Wraps an OkHttp web socket for LegacySocketManager. It opens the socket at a given URL and sends
 * ping and request tasks as binary frames. It also forwards open, close, failure and
 * binary-message callbacks to the manager. Only one WebSocket reference is kept, so connecting
 * again replaces it.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.socket.api.base.SocketRequest

import java.util.concurrent.TimeUnit

import okio.ByteString

import unnamed.SocketLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Socket(private val legacySocketManager: LegacySocketManager) {

    companion object {
        private const val STATUS_CODE_NORMAL_CLOSURE = 1000
        private const val MESSAGE_NORMAL_CLOSURE = "Socket Disconnected"
    }

    private var socket: WebSocket? = null

    private fun sendMessage(task: SocketTask): Boolean {
        // Returns false when no socket has been opened. Otherwise it returns OkHttp's result,
        // which is false if the socket is closing or its send queue is full.
        return socket?.send(task.toByteString()) ?: false
    }

    fun connectToWebSocket(url: String) {
        SocketLogger.info("Establish web socket connection")

        // A read timeout of 0 keeps the long-lived socket from timing out
        val client = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder().url(url).build()
        socket = client.newWebSocket(request, webSocketListener)
        // Shutting down the dispatcher's executor stops new calls. The web socket that was already
        // started keeps running.
        client.dispatcher.executorService.shutdown()
    }

    fun disconnectFromWebSocket() {
        SocketLogger.info("Close web socket connection")
        // 1000 is the WebSocket protocol's normal-closure status code.
        socket?.close(STATUS_CODE_NORMAL_CLOSURE, MESSAGE_NORMAL_CLOSURE)
    }

    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            legacySocketManager.onSocketConnectionOpen()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            legacySocketManager.onSocketConnectionClosed()
        }

        // Only binary frames are handled. Text frames fall to the listener's default handler and
        // are ignored.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            legacySocketManager.onMessageReceived(SocketMessage(bytes))
        }

        // The throwable is passed on, so the manager logs the failure cause before reconnecting.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            legacySocketManager.onSocketConnectionClosed(t)
        }
    }

    fun performPing() {
        SocketLogger.info("Perform ping socket-method")
        // Task type 0 is a ping
        sendMessage(SocketTask(0))
    }

    /**
     * Returns whether the frame was accepted for sending, not whether a reply arrived.
     */
    fun performRequest(callbackId: Int, request: SocketRequest<*>): Boolean {
        // Task type 1 is a request awaiting a reply under callbackId
        return sendMessage(SocketTask(1, callbackId, request))
    }
}
