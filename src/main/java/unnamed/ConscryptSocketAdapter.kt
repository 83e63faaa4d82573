/*
 * Lets a Conscrypt-provided SSL socket use session tickets and ALPN, and reads back the negotiated
 * application protocol. Both operations check matchesSocket first, so any other socket is left
 * unchanged and yields null. FACTORY also requires ConscryptPlatform.isSupported before creating
 * an adapter.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/** Socket adapter for SSL sockets that are provided by Conscrypt. */
internal class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }

  override val isSupported: Boolean
    get() = ConscryptPlatform.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (matchesSocket(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmSuppressWildcards Protocol>
  ) {
    // The hostname is not used here; only session tickets and the ALPN name list are set.
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      val names = Platform.alpnProtocolNames(protocols).toTypedArray<String>()
      Conscrypt.setApplicationProtocols(sslSocket, names)
    }
  }

  companion object {
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
