/*
 * Keeps one legacy socket connection open only while the app is in the foreground, the network is
 * up and the user holds a login key. Later lifecycle changes open or close the socket. Each switch
 * to the foreground also restarts a connectivity collector that does the same on network changes.
 * Open and close requests run in launched coroutines that check connectionState to drop
 * duplicates. selfDisconnect marks closes this class started, so the next reconnect call is
 * ignored instead of reopening.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.utils.AppLifecycleObserver
import com.lanmenia.app.utils.ConnectivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.SocketLogger
import kotlin.coroutines.CoroutineContext

class SocketConnectionHelper(
    private val loginManager: LoginManager,
    private val legacySocketManager: LegacySocketManager,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val connectivityHelper: ConnectivityHelper

) : CoroutineScope {

    /**
     * Starts DISCONNECTED and changes only through onStateUpdate; connect and disconnect calls
     * here do not set it themselves.
     */
    private var connectionState = State.DISCONNECTED
    /**
     * Set by closeSocketConnection just before disconnecting; cleared by openSocketConnection and
     * by reconnect when it drops an attempt.
     */
    private var selfDisconnect = false
    /**
     * Holds the running connectivity collector so it can be cancelled before a new one replaces
     * it.
     */
    private var connectivityJob: Job? = null

    init {
        subscribeToAppLifecycleEvents(appLifecycleObserver)
        // The lazy instance is discarded, so this block is never evaluated
        lazy { openSocketConnection() }
    }

    private fun isConnectedOrConnecting() = synchronized(connectionState) {
        connectionState == State.CONNECTED || connectionState == State.CONNECTING
    }

    private fun isDisconnectedOrDisconnecting() = synchronized(connectionState) {
        connectionState == State.DISCONNECTED || connectionState == State.DISCONNECTING
    }

    private fun onAppWentForeground() {
        openSocketConnection()
        // This runs on every switch to the foreground and replaces the earlier connectivity
        // collector with a new one.
        subscribeToConnectivityEvents(connectivityHelper)
    }

    private fun subscribeToAppLifecycleEvents(appLifecycleObserver: AppLifecycleObserver) {
        launch {
            // Skip the current value and react only to later changes
            appLifecycleObserver
                .modelFlow
                .drop(1)
                .collect {
                // A null model value is ignored, so it neither opens nor closes the socket.
                if (it != null) {
                    if (it.isAppInForeground) {
                        onAppWentForeground()
                    } else
                        closeSocketConnection()
                }
            }
        }
    }

    private fun subscribeToConnectivityEvents(connectivityHelper: ConnectivityHelper) {
        // Cancelling first means this method leaves at most one connectivity collector running.
        connectivityJob?.cancel()
        connectivityJob = launch {
            // Skip the current value and react only to later changes
            connectivityHelper.connectivityFlow
                .drop(1)
                .collect {
                if (it != null) {
                    if (it.isConnected) {
                        openSocketConnection()
                    } else {
                        closeSocketConnection()
                    }
                }
            }
        }

    }

    fun closeSocketConnection() {
        SocketLogger.debug("Close socket connection...")
        launch {
            if (isDisconnectedOrDisconnecting()) {
                SocketLogger.debug("Drop socket disconnection attempt: already disconnecting(-ed)")
                return@launch
            }
            // Set only when the close actually goes ahead, so a dropped close leaves the flag
            // unchanged.
            selfDisconnect = true
            legacySocketManager.disconnect()
        }

    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Default


    enum class State {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
    }

    /**
     * The only writer of connectionState; the state values come from the caller.
     */
    fun onStateUpdate(state: State) = synchronized(connectionState) {
        connectionState = state
    }

    fun openSocketConnection() {
        SocketLogger.debug("Open socket connection...")
        // Cleared before any check runs, so even a dropped open lets the next reconnect go
        // through.
        selfDisconnect = false
        launch {
            if (isConnectedOrConnecting()) {
                SocketLogger.debug("Drop socket connection attempt: already connecting(-ed)")
                return@launch
            }
            // A null value blocks nothing; only an explicit background state does. Example:
            // lifecycle null, connectivity null, key present, so connect is called.
            val foreground = appLifecycleObserver.modelFlow.value
            if (foreground != null) {
                if (!foreground.isAppInForeground) {
                    SocketLogger.debug("Drop socket connection attempt: app in background")
                    return@launch
                }
            }
            val connection = connectivityHelper.connectivityFlow.value
            if (connection != null) {
                if (!connection.isConnected) {
                    SocketLogger.debug("Drop socket reconnect attempt: no Internet connection")
                    return@launch
                }
            }
            if (!loginManager.hasKey()) {
                SocketLogger.debug("Drop socket connection attempt: user not logged in")
                return@launch
            }

            legacySocketManager.connect()
        }

    }

    /**
     * After a self-made close, the first reconnect only clears selfDisconnect and returns; a
     * second reconnect then calls openSocketConnection.
     */
    fun reconnect() {
        SocketLogger.debug("Reconnect to socket...")
        if (selfDisconnect) {
            SocketLogger.debug("Drop socket reconnect attempt: manager closed the connection")
            selfDisconnect = false
            return
        }
        openSocketConnection()
    }
}
