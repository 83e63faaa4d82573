/*
 * Pings the socket every PING_INTERVAL seconds in a coroutine until stop cancels that job.
 */
package com.lanmenia.app.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SocketPinger(
        private val coroutineScope: CoroutineScope,
        private val socket: Socket
) {
    companion object{
        private const val PING_INTERVAL = 35L
    }
    private var pingJob:Job? = null

    fun ping() {
        pingJob = coroutineScope.launch {
            while (true) {
                // The delay comes before the ping, so the first ping is sent 35 seconds after
                // ping() is called.
                delay(TimeUnit.SECONDS.toMillis(PING_INTERVAL))
                socket.performPing()

            }
        }
    }

    fun stop(){
        pingJob?.cancel()
    }
}
