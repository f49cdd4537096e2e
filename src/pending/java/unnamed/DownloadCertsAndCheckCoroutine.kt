/*
 * Decides whether a WebView SSL error may be accepted by fetching the server's certificate chain
 * again and checking it against one bundled root certificate. certificateAllowList in the handler
 * caches verdicts: trusted leaves return true at once and pinned ones return false. A check that
 * reaches validation records the leaf in one of the two lists. The chain is fetched through a
 * socket factory using PinnedTrustManager, and its first certificate must equal the one from the
 * error.
 */
package unnamed

import android.net.Uri
import android.net.http.SslError
import com.ixratia.wheely.R
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

suspend fun downloadCertsAndCheck(
    error: SslError,
    handler: WebViewNucSslErrorHandler
): Boolean {
    val originalCertificate = try {
        error.certificate.x509Certificate
    } catch (e: CertificateException) {
        Logger.error(e, "Failed to extract X509 certificate from original SslError")
        return false
    }

    if (originalCertificate == null) {
        Logger.warning("Extracted certificate from SslError is null")
        return false
    }

    if (handler.certificateAllowList.isTrusted(originalCertificate)) {
        return true
    }

    if (handler.certificateAllowList.isPinned(originalCertificate)) {
        return false
    }

    // Download the certification chain.
    val urlString = Uri.parse(error.url)
        .buildUpon()
        .clearQuery()
        .path("/")
        .toString()

    // A non-HTTPS URL gives a connection that becomes null here, which ends the check below.
    val connection = try {
        val urlConnection = URL(urlString).openConnection()
        (urlConnection as? HttpsURLConnection).also {
            if (it == null) {
                Logger.warning("Expected HTTPS connection, but found $urlConnection")
            }
        }
    } catch (e: IOException) {
        Logger.error(e, "Failed to open connection")
        null
    }

    // The socket factory is set before connect so the handshake uses PinnedTrustManager.
    // disconnect runs whether or not connect succeeds.
    val fetchedCertificates = connection?.run {
        sslSocketFactory = SSLContext.getInstance("SSL").run {
            val trustManager = PinnedTrustManager()
            init(null, arrayOf(trustManager), SecureRandom())
            socketFactory
        }
        try {
            connect()
            serverCertificates
        } catch (e: IOException) {
            Logger.warning("Failed to establish connection")
            null
        } finally {
            disconnect()
        }
    }


    // Null here covers both a failed open and a failed connect.
    if (fetchedCertificates.isNullOrEmpty()) {
        Logger.warning("Empty certificate chain")
        return false
    }

    val x509Certificates = fetchedCertificates.mapNotNull { it as? X509Certificate }
        .toTypedArray()

    // Any non-X509 entry aborts, so the validated chain is exactly the one the server sent.
    if (x509Certificates.size != fetchedCertificates.size) {
        Logger.warning(
            "Illegal certificate transformation. Was ${fetchedCertificates.size}, but found ${x509Certificates.size}"
        )
        return false
    }

    // Index 0 is the leaf. Matching it ties the fetched chain to the certificate the WebView
    // rejected.
    if (x509Certificates[0] != originalCertificate) {
        Logger.warning("Found a mismatch between the leaf certificate in the chain and the certificate from the original SSLError.")
        return false
    }

    // The raw resource is read on the caller's dispatcher, and the keystore work below runs on
    // AppDispatchers.Default.
    val root = handler.context.resources.openRawResource(R.raw.nuc_cert).use { it.readBytes() }
    // Builds a trust manager that trusts only the bundled root certificate.
    val trustManager = withContext(AppDispatchers.Default)
    {
        val algorithm = TrustManagerFactory.getDefaultAlgorithm()
        KeyStore.getInstance(KeyStore.getDefaultType()).run keyStore@{
            seedKeyStore(this, root)
            TrustManagerFactory.getInstance(algorithm).run {
                init(this@keyStore)
                // Keeps the first X509TrustManager the factory gives, or null if there is none.
                trustManagers.mapNotNull {
                    it as? X509TrustManager
                }.firstOrNull()
            }
        }
    }

    if (trustManager == null) {
        Logger.warning("Empty TrustManager")
        return false
    }

    return try {
        // RSA is passed as the auth type. On failure the leaf is pinned, so later errors for it
        // return false without a download.
        trustManager.checkServerTrusted(x509Certificates, "RSA")
        handler.certificateAllowList.addTrusted(originalCertificate)
        true
    } catch (e: CertificateException) {
        Logger.error(e, "Failed to verify certificate chain")
        handler.certificateAllowList.addPinned(originalCertificate)
        false
    }
}
