/*
 * Maps one X.509 certificate to another through a single transform method.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface IssuerFinder {
    X509Certificate transform(X509Certificate x509Certificate);
}
