package unnamed

import com.lanmenia.backend_api.socket.SocketManager

/**
 * What SocketManager attaches to a sent request: the request, whether a refusal logs out, and the manager.
 */
class ResponseHandler(
    val message: SocketRequest,
    val autoLogout: Boolean?,
    val socketManager: SocketManager,
)
