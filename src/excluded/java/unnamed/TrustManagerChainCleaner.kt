/*
 * Replaces a peer certificate chain with the chain that Android's X509TrustManagerExtensions
 * validates for the hostname, and reports rejection as SSLPeerUnverifiedException. Equality and
 * hashCode use only the identity of trustManager, so two cleaners sharing that instance are equal
 * whatever extensions object they hold.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/** Cleans a certificate chain with [X509TrustManagerExtensions.checkServerTrusted]. */
class TrustManagerChainCleaner(
  private val trustManager: X509TrustManager,
  private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : TaggedDecoder(1) {

  @Throws(SSLPeerUnverifiedException::class)
  override fun getCertificates(chain: List<Certificate>, hostname: String): List<Certificate> {
    // Every element must be an X509Certificate for this cast to hold.
    val certificates = (chain as List<X509Certificate>).toTypedArray()

    try {
      // The auth type is fixed to "RSA", and the result is the list returned by checkServerTrusted
      // rather than the input chain.
      return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (ce: CertificateException) {
      // Gives callers the declared exception type while keeping the original message and cause.
      val ssl = SSLPeerUnverifiedException(ce.message)
      ssl.initCause(ce)
      throw ssl
    }
  }

  override fun equals(other: Any?): Boolean {
    return other is TrustManagerChainCleaner && other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
