/*
 * Opens and closes the socket through SocketManager according to app foreground state, network
 * connectivity and login. The lifecycle collector starts in init. Each foreground event opens the
 * socket and restarts the connectivity collector, and each background event closes it. The
 * connecting and connected checks read state, which changes only through setState. The
 * managerClosed flag lets closeSocketConnection turn the next reconnect() call into a no-op.
 */
package com.lanmenia.backend_api.socket

import com.lanmenia.backend_api.UserSession
import com.lanmenia.backend_api.socket.utils.AppLifecycleObserver
import com.lanmenia.backend_api.socket.utils.ConnectivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.SocketLogger.debug
import kotlin.coroutines.CoroutineContext

class SocketConnectionHelper(
    private val socketManager: SocketManager,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val connectivityHelper: ConnectivityHelper,
) : CoroutineScope {

    enum class State { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED }

    private var state: State = State.DISCONNECTED
    private var managerClosed: Boolean = false
    private var connectivityJob: Job? = null

    init {
        subscribeToAppLifecycleEvents(appLifecycleObserver)
        lazy { openSocketConnection() }
    }

    /**
     * The getter builds a new SupervisorJob on each access, so launched coroutines share no parent
     * job. connectivityJob is the only one kept and cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    private fun isConnectingOrConnected(): Boolean {
        synchronized(state) {
            return state == State.CONNECTED || state == State.CONNECTING
        }
    }

    private fun isDisconnectingOrDisconnected(): Boolean {
        synchronized(state) {
            return state == State.DISCONNECTED || state == State.DISCONNECTING
        }
    }

    private fun openAndWatchConnectivity() {
        openSocketConnection()
        // Each foreground event replaces the previous connectivity collector with a new one.
        subscribeToConnectivityEvents(connectivityHelper)
    }

    private fun subscribeToAppLifecycleEvents(appLifecycleObserver: AppLifecycleObserver) {
        launch {
            appLifecycleObserver.modelFlow.filterNotNull().collect {
                when (it.isAppInForeground) {
                    true -> openAndWatchConnectivity()
                    false -> closeSocketConnection()
                }
            }
        }
    }

    /**
     * Cancels the earlier collector first, so only one connectivity collector runs. It keeps
     * running after the app goes to the background, but openSocketConnection then drops attempts
     * because of the foreground check.
     */
    private fun subscribeToConnectivityEvents(connectivityHelper: ConnectivityHelper) {
        connectivityJob?.cancel()
        connectivityJob = launch {
            connectivityHelper.model.filterNotNull().collect {
                when (it.isConnected) {
                    true -> openSocketConnection()
                    false -> closeSocketConnection()
                }
            }
        }
    }

    fun closeSocketConnection(logout: Boolean = false) {
        debug("Close socket connection...")
        launch {
            if (logout) socketManager.dropWaiting() // at a logout only (also when the socket is closed already): after another close it is sent at the next login
            if (isDisconnectingOrDisconnected()) {
                debug("Drop socket disconnection attempt: already disconnecting(-ed)")
                return@launch
            }
            // Set before disconnecting, so a reconnect() call that follows this close is ignored
            // once instead of reopening the socket.
            managerClosed = true
            socketManager.disconnect()
        }
    }

    fun isConnected() = synchronized(state) { state == State.CONNECTED }

    fun setState(state: State) = synchronized(this.state) {
        this.state = state
    }

    fun openSocketConnection() {
        debug("Open socket connection...")
        // Cleared before the launch, so an explicit open cancels the effect of an earlier close on
        // reconnect().
        managerClosed = false
        launch {
            if (isConnectingOrConnected()) {
                debug("Drop socket connection attempt: already connecting(-ed)")
                return@launch
            }
            // A null lifecycle or connectivity value does not block the attempt. Only a known
            // background or offline state does.
            val appLifecycleState = appLifecycleObserver.modelFlow.value
            if (appLifecycleState != null && !appLifecycleState.isAppInForeground) {
                debug("Drop socket connection attempt: app in background")
                return@launch
            }
            val connState = connectivityHelper.model.value
            if (connState != null && !connState.isConnected) {
                debug("Drop socket reconnect attempt: no Internet connection")
                return@launch
            }
            // isLoggedIn must return non-null here, since the !! throws on null and the launched
            // coroutine fails.
            if (!UserSession.isLoggedIn()!!) {
                debug("Drop socket connection attempt: user not logged in")
                return@launch
            }
            socketManager.connect()
        }
    }

    fun reconnect() {
        debug("Reconnect to socket...")
        // The flag is used up: after one dropped reconnect it is cleared, so the next reconnect()
        // opens the socket.
        if (managerClosed) {
            debug("Drop socket reconnect attempt: manager closed the connection")
            managerClosed = false
            return
        } else {
            openSocketConnection()
        }
    }
}
