/*
 * Provides an Android platform for SDK 29 and later that hands TLS extension work to a list of
 * socket adapters. Each instance builds the list once and keeps only the adapters that report
 * themselves available. For each socket, the first adapter that supports it sets the ALPN
 * protocols and reads back the selected one. When no adapter supports the socket, configuration
 * does nothing and selection returns null. Cleartext checks go to the platform's
 * NetworkSecurityPolicy.
 */
package unnamed

import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

internal class ProviderPlatform : Platform() {
    private val providers = listOf(
        DefaultSocketAdapter.Companion.buildIfSupported(),
        LazySocketAdapter(StandardSocketAdapter.factory()),
        LazySocketAdapter(ConscryptSocketAdapter.factory()),
        LazySocketAdapter(AlternateSocketAdapter.factory())
    ).filter { it.isAvailable() }


    /**
     * Uses the superclass index when TrustManagerChainCleaner.buildIfSupported returns null for
     * this trust manager.
     */
    override fun buildTrustRootIndex(trustManager: X509TrustManager): ChainCleaner =
            TrustManagerChainCleaner.buildIfSupported(trustManager) ?: super.buildTrustRootIndex(trustManager)

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        providers.firstOrNull { it.isSupported(sslSocket) }?.setAlpnProtocols(sslSocket, hostname, protocols)
    }

    public override fun selectProtocol(sslSocket: SSLSocket): String? =
            providers.firstOrNull { it.isSupported(sslSocket) }?.getSelectedProtocol(sslSocket)

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        // Evaluated once when the companion is initialized, so buildIfSupported returns a
        // ProviderPlatform only on Android at SDK 29 or higher.
        private val supportedOnThisPlatform = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29
        fun buildIfSupported(): Platform? = if (isSupported()) {
            ProviderPlatform()
        } else {
            null
        }

        fun isSupported(): Boolean = supportedOnThisPlatform
    }
}
