/*
 * Runs one web socket session from login to reconnect. connect() fetches login data and a socket
 * address through an API request, then opens the socket. When the socket reports open,
 * initialize() starts the pinger and sends a login request built from the stored login data. An
 * API error, a missing address, a failed login, or a closed or failed socket all go through
 * onSocketConnectionClosed, which clears the session and asks for a reconnect. Incoming messages
 * are parsed in a coroutine and routed by callback id to the event handler or the request handler.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.app.App
import com.lanmenia.app.socket.api.base.ApiRequest
import com.lanmenia.app.socket.api.base.SocketApiFailure
import com.lanmenia.app.socket.api.base.SocketRequest
import com.lanmenia.app.socket.api.socket.GetLoginDataV2
import com.lanmenia.app.socket.api.socket.LoginV2
import com.lanmenia.app.socket.api.socket.struct.GetLoginDataReV2
import com.lanmenia.app.socket.api.socket.struct.LoginDataV2
import com.lanmenia.app.socket.api.socket.struct.LoginReV2

import javax.inject.Inject

import unnamed.SocketLogger
import kotlinx.coroutines.launch

class LegacySocketManager(app: App) {

    @Inject
    lateinit var socket: Socket
    @Inject
    lateinit var pinger: SocketPinger
    @Inject
    lateinit var socketRequestHandler: SocketRequestHandler
    @Inject
    lateinit var socketEventHandler: SocketEventHandler
    @Inject
    lateinit var apiRequestHandler: ApiRequestHandler
    @Inject
    lateinit var socketConnectionHelper: SocketConnectionHelper

    /**
     * Set by a successful connect(), read by initialize() and cleared by reset().
     */
    private var loginData: LoginDataV2? = null

    init {
        // Injection runs in init, so the lateinit fields are usable as soon as construction
        // returns.
        app.baseComponent.socketManagerComponentFactory().create(this).inject(this)
    }

    private fun initialize() {
        // An open socket without login data cannot log in, so it is treated as a closed
        // connection.
        if (loginData == null) {
            onSocketConnectionClosed()
            return
        }

        pinger.ping()

        SocketLogger.info("initialize socket session")

        val request: SocketRequest<LoginReV2> = LoginV2(loginData!!).apply {
            responseListener = object : SocketRequest.OnResponseListener<LoginReV2> {
                override fun onResponse(data: LoginReV2?) {
                    if (data == null || !data.ok) {
                        SocketLogger.error("Socket session not initialized")
                        onSocketConnectionClosed()
                        return
                    }

                    SocketLogger.info("Socket session initialized")
                }
            }
        }
        socketRequestHandler.execute(request)
    }

    /**
     * The throwable is null for plain closes and set for socket failures, so only failures log a
     * cause.
     */
    fun onSocketConnectionClosed(throwable: Throwable? = null) {
        SocketLogger.warning(throwable, "Socket connection closed")
        reset()
        socketConnectionHelper.onStateUpdate(SocketConnectionHelper.State.DISCONNECTED)
        socketConnectionHelper.reconnect()
    }

    /**
     * Clears the login data, stops pings and resets pending requests, so no stale state survives a
     * disconnect.
     */
    private fun reset() {
        loginData = null
        pinger.stop()
        socketRequestHandler.reset()
    }

    suspend fun connect() {
        SocketLogger.info("Start connecting to the socket")
        socketConnectionHelper.onStateUpdate(SocketConnectionHelper.State.CONNECTING)

        GetLoginDataV2().apply {
            errorListener = object : ApiRequest.OnErrorListener {
                override fun onError(error: SocketApiFailure) {
                    SocketLogger.error("$name - api error $error")
                    onSocketConnectionClosed()
                }
            }
            successListener = object : ApiRequest.OnSuccessListener<GetLoginDataReV2> {
                override fun onSuccess(data: GetLoginDataReV2?) {
                    // Without a socket address there is nothing to connect to, so it is handled as
                    // a closed connection, which reconnects.
                    if (data?.ws == null) {
                        SocketLogger.error("No login data on successful response")
                        onSocketConnectionClosed()
                        return
                    }

                    // This is stored before the socket is opened, so initialize() finds it when
                    // the open callback arrives.
                    loginData = data.data

                    socket.connectToWebSocket(data.ws)
                }
            }
            // The request is made as a one-element list.
            apiRequestHandler.make(listOf(this))
        }
    }

    fun disconnect() {
        SocketLogger.info("Start disconnecting from the socket")
        socketConnectionHelper.onStateUpdate(SocketConnectionHelper.State.DISCONNECTING)
        reset()
        socket.disconnectFromWebSocket()
    }

    fun onMessageReceived(message: SocketMessage) {
        val messageContent = message.content

        SocketLogger.info("Incoming socket message: $messageContent")

        // Parsing runs in the connection helper's coroutine scope. A message that fails to parse
        // is logged and dropped.
        socketConnectionHelper.launch {
            val response: SocketMessage.Response? = try {
                message.convertToResponse(messageContent)
            } catch (e: Exception) {
                SocketLogger.exception(e, "Error in parsing socket-message $message")
                return@launch
            }

            if (response == null) {
                return@launch
            }

            // A callback id of -1 marks a server-pushed event rather than a reply to a request
            if (response.callbackId == -1) {
                socketEventHandler.handleEvent(response.event)
            } else {
                // The callback id is the one the request was sent with through
                // Socket.performRequest.
                socketRequestHandler.handleRequestResponse(response.callbackId, response.data)
            }
        }
    }

    fun onSocketConnectionOpen() {
        SocketLogger.info("Socket connection opened")
        initialize()
        // CONNECTED is set while the login reply is still pending.
        socketConnectionHelper.onStateUpdate(SocketConnectionHelper.State.CONNECTED)
    }
}
