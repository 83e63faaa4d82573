package unnamed

import android.net.http.X509TrustManagerExtensions

import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A certificate chain cleaner that lets [X509TrustManagerExtensions] verify the server chain.
 */
class CertificateChainCleaner(
        private val trustManager: X509TrustManager,
        private val trustManagerExtensions: X509TrustManagerExtensions
) : okhttp3.internal.tls.CertificateChainCleaner() {

    /**
     * @param chain the chain presented by the server.
     * @param hostname the server's hostname.
     * @return a cleaned chain that only contains trusted certificates.
     * @throws SSLPeerUnverifiedException if the chain cannot be trusted.
     */
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // Unchecked cast: a chain holding a non-X509 certificate fails when the array is built,
        // not here.
        val certificates = (chain as List<X509Certificate>).toTypedArray()

        try {
            // The returned list is the chain as the platform trust manager verified it for this
            // hostname, not the server's raw list.
            return trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            // Rewraps the failure as the exception type callers expect from chain verification,
            // keeping the original as cause.
            val cause = SSLPeerUnverifiedException(e.message)
            cause.initCause(e)
            throw cause
        }

    }

    /**
     * Equality and hash follow the identity of the wrapped trust manager, so two cleaners over the
     * same instance compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CertificateChainCleaner && other.trustManager === this.trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this.trustManager)
    }

    companion object {
        val factory = Factory()
    }

    class Factory {
        /**
         * Returns null when the platform rejects this trust manager for
         * X509TrustManagerExtensions, which it signals with IllegalArgumentException.
         */
        fun create(trustManager: X509TrustManager): CertificateChainCleaner? {
            val extensions: X509TrustManagerExtensions? = try {
                X509TrustManagerExtensions(trustManager)
            } catch (e: IllegalArgumentException) {
                null
            }
            return if (extensions != null) {
                CertificateChainCleaner(trustManager, extensions)
            } else {
                null
            }

        }
    }
}
