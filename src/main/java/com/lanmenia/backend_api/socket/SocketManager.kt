/*
 * Drives one socket session: connect() fetches login data on its own coroutine scope and opens the
 * WebSocket, onSocketOpened() sends a LoginRequest and then flushes requests held back while
 * disconnected, and onSocketClosed() clears the session and asks connectionHelper to reconnect.
 * Every request builder ends in sendRequest, which either queues the request in waiting or
 * attaches a ResponseHandler, restarts the pinger and hands it to subscriptions. Incoming text is
 * parsed into SocketMessage.Response and goes to eventHandler, and also to subscriptions when its
 * callbackId is not -1. loginData, waiting and the connection state are shared by these paths, and
 * waiting is guarded by its own lock.
 */
package com.lanmenia.backend_api.socket

import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.socket.routes.select.ListItemSelect
import com.lanmenia.backend_api.generated.socket.routes.struct.Coord
import com.lanmenia.backend_api.generated.socket.struct.GetLoginDataRe
import com.lanmenia.backend_api.generated.socket.struct.LoginData
import com.lanmenia.backend_api.socket.api.SocketRepository
import com.lanmenia.backend_api.socket.utils.AppLifecycleObserver
import com.lanmenia.backend_api.socket.utils.ConnectivityHelper
import com.lanmenia.backend_api.socket.utils.ForceToStringJsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppContextProvider
import unnamed.AppLog
import unnamed.CancelListener
import unnamed.CarNumberRequest
import kotlinx.coroutines.CoroutineName
import unnamed.GetFuelRequest
import unnamed.ItemRequest
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.LoginRequest
import unnamed.MapDataRequest
import unnamed.ObjectsRequest
import unnamed.ReportRequest
import unnamed.ResponseHandler
import unnamed.SocketRequest
import unnamed.SocketRequestManager
import unnamed.WebSocketConnection

class SocketManager {
    /**
     * Built with this manager; the !! makes construction throw if no app context is available yet.
     */
    var connectionHelper: SocketConnectionHelper =
        SocketConnectionHelper(
            socketManager = this,
            appLifecycleObserver = AppLifecycleObserver(),
            connectivityHelper = ConnectivityHelper(AppContextProvider.getAppContext()!!),
        )
        private set

    var socket = WebSocketConnection(this)
        private set
    private val scope = CoroutineScope(CoroutineName("name"))

    private val repository = SocketRepository()
    /**
     * Property initializers run in order, so pinger and subscriptions are bound to the socket
     * instance created above.
     */
    private var pinger: SocketPinger = SocketPinger(scope, socket)

    var subscriptions = SocketRequestManager(socket)
        private set
    var eventHandler = SocketEventHandler()
        private set
    /**
     * Set by connect() once the fetch succeeds, read by login() and nulled by clearSession() on
     * every close or disconnect.
     */
    private var loginData: LoginData? = null
    private val waiting = mutableListOf<SocketRequest>() // asked for before the socket was open and logged in: sent after its login

    suspend fun connect() {
        AppLog.info("Start connecting to the socket")

        connectionHelper.setState(SocketConnectionHelper.State.CONNECTING)

        // connect() returns as soon as the state is CONNECTING; the login fetch and socket open
        // happen later on scope, and a failed or non-GetLoginDataRe result is handled as a
        // closed socket, which reconnects.
        scope.launch {
            val loginResult = repository.getLoginData()

            if (loginResult is ApiResult.Success) {
                val loginData = loginResult.data

                if (loginData !is GetLoginDataRe) {
                    onSocketClosed()
                    return@launch
                }

                // A GetLoginDataRe whose data is null is treated like a failed fetch.
                val wsLink = loginData.data ?: run { onSocketClosed(); return@launch }

                // Kept for login(), which runs only after the socket reports it is open.
                this@SocketManager.loginData = wsLink

                socket.connect(loginData.ws + "?json")
            } else {
                onSocketClosed()
            }
        }
    }

    /**
     * A new Moshi is built for each message; ForceToStringJsonAdapter is added first, so Moshi
     * tries it before the Kotlin reflection factory. Malformed JSON throws, and a literal null
     * gives null.
     */
    private fun parseMessage(message: String): SocketMessage.Response? =
        Moshi.Builder()
            .add(ForceToStringJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(SocketMessage.Response::class.java)
            .fromJson(message)

    /**
     * The waiting list is left as it is here; dropWaiting() clears it.
     */
    fun disconnect() {
        AppLog.info("Start disconnecting from the socket")
        connectionHelper.setState(SocketConnectionHelper.State.DISCONNECTING)
        clearSession()
        socket.disconnect()
    }

    // request data from socket
    fun requestItem(
        id: Int,
    ) {
        val request =
            ItemRequest().apply {
                this.id = id
            }

        sendRequest(request)
    }

    fun requestRoute(
        id: Int,
        messageType: Int,
        from: String,
        to: String,
        mode: Int,
    ) {
        val request =
            GetFuelRequest().apply {
                this.id = id
                this.messageType = messageType
                this.mode = mode
                this.from = from
                this.to = to
            }

        sendRequest(request)
    }

    /**
     * With null, ObjectsRequest keeps its own default objects.
     */
    fun requestObjects(objects: List<Any>? = null) {
        val request =
            ObjectsRequest().apply {
                if (objects != null) {
                    this.objects = objects
                }
            }

        sendRequest(request)
    }

    fun requestMapData(
        id: Int,
        dateFrom: String,
        dateTo: String,
        ne: Coord,
        sw: Coord,
    ) {
        val request =
            MapDataRequest().apply {
                this.id = id
                this.dateFrom = dateFrom
                this.dateTo = dateTo
                this.ne = ne
                this.sw = sw
            }

        sendRequest(request)
    }

    fun requestReport(
        id: Int,
        dateFrom: String,
        dateTo: String,
    ) {
        val request =
            ReportRequest().apply {
                this.id = id
                this.dateFrom = dateFrom
                this.dateTo = dateTo
                this.select = ListItemSelect().reset()
            }

        sendRequest(request)
    }

    /**
     * A null argument leaves that field at the CarNumberRequest default; type is always
     * "car_number".
     */
    fun requestVehicleNumber(
        number: String?,
        vehicleName: String?
    ) {
        val request =
            CarNumberRequest().apply {
                if (vehicleName != null) {
                    this.name = vehicleName
                }
                if (number != null) {
                    this.number = number
                }
                type = "car_number"
            }
        sendRequest(request)
    }

    fun sendRequest(
        message: SocketRequest,
        autoLogout: Boolean? = false,
    ) {
        // Held till the login: without a socket it would be dropped, on one not yet open written ahead of the login and refused.
        synchronized(waiting) { if (message !is LoginRequest && !connectionHelper.isConnected()) { waiting += message; return } }
        // Each send cancels and restarts the ping job, so a ping goes out 35 seconds after the
        // latest send, not on a fixed clock.
        pinger.startPinging()

        message.setCancelListener(
            object : CancelListener {})

        // autoLogout is passed on to the handler; login() sets it to true and the builders leave
        // it false.
        message.onResponse =
            ResponseHandler(
                message = message,
                autoLogout = autoLogout,
                socketManager = this,
            )

        subscriptions.send(message)
    }

    /**
     * Notifications, errors & events handling
     */

    private fun login() {
        // Without login data the socket cannot log in, so it is handled as closed and reconnect
        // starts over with a fresh fetch.
        if (loginData == null) {
            onSocketClosed()
            return
        }

        val request =
            LoginRequest().apply {
                this.loginData = this@SocketManager.loginData!!
                autoLogin = true
                source = "Socket login"
            }

        sendRequest(
            message = request,
            autoLogout = true,
        )
    }

    fun onMessageTextReceived(content: String) {
        AppLog.info("Incoming socket message: $content")

        // Parsing and dispatch run in a coroutine launched through connectionHelper, so this
        // method returns at once. A message that fails to parse or parses to null is logged or
        // dropped and goes nowhere.
        connectionHelper.launch {
            val message =
                try {
                    parseMessage(content)
                } catch (e: Exception) {
                    AppLog.error(e, "Error in parsing socket-message $content")

                    return@launch
                } ?: return@launch

            eventHandler.updateOnSocket(message)

            // Messages with callbackId -1 reach only eventHandler; any other id resolves the
            // pending request with that id.
            if (message.callbackId != -1)
                subscriptions.handleResponse(
                    requestId = message.callbackId,
                    responseData = message.data,
                )
        }
    }

    /**
     * Also reached from connect() and login() failures, so every failed step ends in a reconnect.
     */
    fun onSocketClosed(throwable: Throwable? = null) {
        AppLog.warning(throwable, "Socket connection closed")

        clearSession()

        connectionHelper.setState(SocketConnectionHelper.State.DISCONNECTED)
        connectionHelper.reconnect()
    }

    fun onSocketOpened() {
        AppLog.info("Socket connection opened")

        // Read before login(), which on missing data closes the session; in that case queued
        // requests stay in waiting for the next open.
        val canLogin = loginData != null
        login()
        if (!canLogin) return

        synchronized(waiting) {
            // CONNECTED is set inside the lock and right after sending the LoginRequest, before
            // any reply. The replayed requests then pass sendRequest's check instead of being
            // queued again, and the JVM monitor is reentrant, so the nested lock there does not
            // block.
            connectionHelper.setState(SocketConnectionHelper.State.CONNECTED)
            waiting.forEach { sendRequest(it) }
            waiting.clear()
        }
    }

    fun dropWaiting() = synchronized(waiting) { waiting.clear() } // what waited for this session's login is not sent after the next one

    /**
     * waiting is not touched, so held requests survive a close and are sent after the next login.
     */
    private fun clearSession() {
        loginData = null
        pinger.stopPinging()
        subscriptions.clear()
    }
}
