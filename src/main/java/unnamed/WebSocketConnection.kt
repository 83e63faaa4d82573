/*
 * Wraps an OkHttp WebSocket and forwards open, text-message, failure and normal-close events to
 * SocketManager. Until connect has run, the send methods return false and disconnect does nothing.
 */
package unnamed

import com.lanmenia.backend_api.socket.SocketManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

class WebSocketConnection(private val socketManager: SocketManager) {

    private var webSocket: WebSocket? = null

    private val listener: WebSocketListener = object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            socketManager.disconnect()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            socketManager.onSocketClosed(t)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            socketManager.onMessageTextReceived(text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socketManager.onSocketOpened()
        }
    }

    fun sendText(text: String): Boolean = webSocket?.send(text) ?: false

    fun connect(url: String) {
        SocketLogger.info("Establish web socket connection")
        val client = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        val request = Request.Builder().url(url).build()
        webSocket = client.newWebSocket(request, listener)
        // After shutdown the executor still runs tasks already submitted, but it accepts no new
        // ones.
        client.dispatcher.executorService.shutdown()
    }

    fun disconnect() {
        SocketLogger.info("Close web socket connection")
        // 1000 is the normal-closure code, which passes CloseCodeValidator.
        webSocket?.close(1000, "Socket Disconnected")
    }

    fun sendRequest(request: SocketRequest): Boolean = sendText(request.payload().toString())

    fun sendPing() {
        SocketLogger.info("Perform ping socket-method")
        // The ping is an empty text message, not a WebSocket ping frame.
        sendText("")
    }
}
