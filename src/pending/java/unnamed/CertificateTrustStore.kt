/*
 * Holds a trust manager, an optional cleaner and two insertion-ordered certificate sets. The
 * companion checks, on first access only, whether X509ExtendedTrustManager can be loaded.
 */
package unnamed

import java.util.LinkedHashSet
import javax.net.ssl.X509TrustManager

class CertificateTrustStore(
    val trustManager: X509TrustManager,
) {
    var certificateCleaner: CertificateCleaner? = null
    val pinnedCertificates = LinkedHashSet<Any>()
    val trustedCertificates = LinkedHashSet<Any>()
    val extendedTrustManagerSupported = true

    companion object {
        val isExtendedTrustManagerAvailable = lazy(ExtendedTrustCheck)
    }
}
