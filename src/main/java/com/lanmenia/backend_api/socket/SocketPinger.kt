package com.lanmenia.backend_api.socket

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.WebSocketConnection

class SocketPinger(
    private val coroutineScope: CoroutineScope, // Coroutine scope to launch the pinging coroutine.
    private val socket: unnamed.WebSocketConnection, // Connection the pings are sent through.
) {
    private var pingJob: Job? = null // Reference to the coroutine job that manages pinging.

    companion object {
        // Interval between pings in seconds.
        private const val pingInterval = 35L
    }

    // Method to start the pinging coroutine.
    fun startPinging() {
        // Only one pinging coroutine runs at a time.
        pingJob?.cancel()
        // Launch a new coroutine to handle pinging.
        pingJob =
            coroutineScope.launch {
                // The loop ends only when the job is cancelled, by a restart or by stopPinging(),
                // or when the scope is cancelled.
                while (true) { // Infinite loop to send pings at regular intervals.
                    // The first ping is sent one full interval after starting, never immediately.
                    delay(
                        TimeUnit.SECONDS.toMillis(pingInterval),
                    ) // Wait for the specified interval (in milliseconds).
                    socket.sendPing() // Send a ping message through the WebSocket.
                }
            }
    }

    // Method to stop the pinging coroutine.
    fun stopPinging() {
        pingJob?.cancel() // Cancel the current pinging job if it exists.
    }
}
