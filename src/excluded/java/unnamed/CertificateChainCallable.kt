/*
 * Produces an X.509 chain for a host. When the context has a manager, the list comes from it using
 * the certificates and hostname. Otherwise the input list is used unchanged.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateChainCallable(
    val context: CertificateContext,
    val certificates: List<Certificate>,
    val hostname: String
) : () -> (List<X509Certificate>) {

    override operator fun invoke(): List<X509Certificate> {
        val trustManager = context.manager
        val chain = trustManager?.let { it.getCertificates(certificates, hostname) }
            ?: run { certificates }

        return chain.map { it as X509Certificate }
    }
}
