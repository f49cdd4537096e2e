/*
 * Builds a certificate chain cleaner on each call, using the first X509 trust manager from the
 * platform's default trust manager factory, which is initialised with the default key store
 * (null).
 */
package unnamed

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleaner
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CertificateCleanerProvider(
  val owner: CertificateOwner,
) : () -> CertificateChainCleaner {
  override fun invoke(): CertificateChainCleaner {
    val trustManagerFactory = TrustManagerFactory
      .getInstance(TrustManagerFactory.getDefaultAlgorithm())
      .apply { init(null as KeyStore?) }
    // Kotlin's first throws NoSuchElementException if no trust manager is an X509TrustManager.
    val trustManager = trustManagerFactory.trustManagers
      .first { it is X509TrustManager } as X509TrustManager
    return CertificateChainCleaner.get(trustManager)
  }
}
