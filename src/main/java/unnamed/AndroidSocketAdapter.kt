/*
 * Connects SocketAdapter to Android's SSLSockets API, which needs API level 29. buildIfSupported
 * gives an adapter only on Android at level 29 or higher and null otherwise. Only then are the
 * socket methods meant to run: they set up session tickets and the ALPN protocol list, and read
 * back the protocol that was negotiated.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build

import androidx.annotation.RequiresApi

import java.io.IOException

import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : SocketAdapter {

    @RequiresApi(29)
    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun isAvailable(): Boolean {
        return isPlatformSupported
    }

    @RequiresApi(29)
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty protocol string means nothing was negotiated, so it becomes null.
        return sslSocket.applicationProtocol.takeIf { it != "" }
    }

    @RequiresApi(29)
    override fun setAlpnProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            // The changed parameters are written back through the setter so the socket uses the
            // new protocol list.
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Wrapping the platform's IllegalArgumentException as an IOException lets callers
            // handle it like any other connection failure.
            throw IOException("Android internal error", iae)
        }
    }

    companion object {
        fun buildIfSupported(): SocketAdapter? {
            return if (isPlatformSupported) {
                AndroidSocketAdapter()
            } else {
                null
            }
        }

        /**
         * @return whether the current platform supports the use of SSLSockets
         */
        val isPlatformSupported: Boolean
            get() = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}
