/*
 * Builds an X509 trust manager from a key store and parses raw bytes into an X.509 certificate.
 * Both functions turn unexpected results into checked exceptions: KeyStoreException for the trust
 * manager and CertificateException for the certificate.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Attempts to get the X509 trust manager.
 *
 * @throws KeyStoreException If X509 trust manager can't be found.
 */
@Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
internal fun getTrustManager(store: KeyStore): X509TrustManager {
    return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        // init must run before trustManagers is read.
        init(store)

        // If no X509TrustManager is found, the filtered list is empty and this[0] throws
        // IndexOutOfBoundsException, which is a RuntimeException. So a missing manager ends in the
        // same logged KeyStoreException as a factory that throws.
        try {
            trustManagers
                .filterIsInstance<X509TrustManager>()
                .run { this[0] }
        } catch (e: RuntimeException) {
            logger.error(e, "TrustManagerFactory.getTrustManagers() unexpectedly threw exception")

            throw KeyStoreException(e)
        }
    }
}

@Throws(CertificateException::class)
internal fun parseCertificate(bs: ByteArray): X509Certificate {
    CertificateFactory.getInstance("X.509")
        .generateCertificate(ByteArrayInputStream(bs)).run {
            // generateCertificate returns the general Certificate type, so any other result is
            // rejected and its runtime class is named in the message.
            if (this !is X509Certificate) throw CertificateException("Generated certificate is ${this::class.java}, but expected X509Certificate")
            return this
        }
}
