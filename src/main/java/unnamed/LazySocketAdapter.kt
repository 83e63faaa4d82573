/*
 * A socket adapter that builds its real delegate lazily from a factory and forwards protocol and
 * TLS calls to it. Socket matching always asks the factory directly, while the other calls go
 * through delegateFor. Calls made before any matching socket arrives have no delegate and do
 * nothing.
 */
package unnamed

import javax.net.ssl.SSLSocket

class LazySocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {
    /**
     * Always reports support, even before the delegate exists.
     */
    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Stays null until delegateFor sees a socket the factory accepts, and is never replaced after
     * that.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Goes straight to the factory, so it works without creating the delegate.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return this.delegateFor(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: MutableList<out Any?>) {
        this.delegateFor(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    // Creates the delegate once, on the first socket the factory accepts
    @Synchronized
    fun delegateFor(socket: SSLSocket): SocketAdapter? {

        // Later sockets are not checked against the factory once a delegate exists, so they all
        // share the first one.
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createSocketAdapter(socket)
        }

        return delegate
    }

    interface SocketAdapterFactory {
        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter

        fun matchesSocket(sslSocket: SSLSocket): Boolean
    }
}
