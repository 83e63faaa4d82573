/*
 * Finds which of the given CA certificates signed a certificate. CAs are grouped by subject DN. A
 * lookup takes the group matching the certificate's issuer DN and returns the first CA whose
 * public key verifies its signature, or null if none does.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class IssuerCertificateResolver(
    vararg caCerts: X509Certificate,
) : IssuerFinder {
    /**
     * Indexes the CA certificates by their subject DN, which is the issuer DN
     * of the certificates they signed.
     */
    private val certificatesByIssuer: Map<X500Principal, Set<X509Certificate>> =
        caCerts.fold(mutableMapOf()) { acc, cert ->
            val key = cert.subjectX500Principal
            acc.getOrPut(key) { mutableSetOf() } += cert
            acc
        }

    override fun findIssuer(cert: X509Certificate): X509Certificate? =
        certificatesByIssuer[cert.issuerX500Principal]?.firstNotNullOfOrNull {
            try {
                cert.verify(it.publicKey)
                it
            } catch (e: Exception) {
                null
            }
        }

    override fun equals(other: Any?): Boolean =
        other === this ||
            (other is IssuerCertificateResolver && other.certificatesByIssuer == certificatesByIssuer)

    /**
     * Consistent with equals, which compares the same index map.
     */
    override fun hashCode(): Int = certificatesByIssuer.hashCode()
}
