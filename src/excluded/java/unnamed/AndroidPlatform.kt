/*
 * Chooses how TLS extensions are handled on Android sockets from a fixed, ordered list of
 * adapters, keeping only those that report support when the platform is built. Both protocol
 * selection and extension configuration go to the first kept adapter whose matchesSocket accepts
 * the socket, so list order sets priority. Certificate chain cleaning uses the platform's trust
 * manager extensions, and cleartext checks use the network security policy.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.security.NetworkSecurityPolicy
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : BasePlatform() {
  @JvmField
  val supportedAdapters: List<TlsExtensionsAdapter>

  init {
    // The platform adapter is present only when isSupportedPlatform holds; listOfNotNull drops the
    // null otherwise, and the deferred adapters keep their order.
    val possibleAdapters = listOfNotNull<TlsExtensionsAdapter>(
      if (BasePlatform.isSupportedPlatform()) PlatformSocketAdapter() else null,
      DeferredSocketAdapter(SystemSocketAdapter.FACTORY),
      DeferredSocketAdapter(ConscryptPlatform.FACTORY),
      DeferredSocketAdapter(BouncyCastleAlpnSupport.factory)
    )

    // Support is checked once, here; the resulting list is a val and is never rebuilt.
    supportedAdapters = possibleAdapters.filter { it.isSupported() }
  }

  override fun getCertificateCleaner(trustManager: X509TrustManager): CertificateCleaner {
    // Some trust managers are rejected by X509TrustManagerExtensions; fall back to the default cleaner then.
    val extensions = try {
      X509TrustManagerExtensions(trustManager)
    } catch (e: IllegalArgumentException) {
      null
    }
    return if (extensions != null) {
      TrustManagerChainCleaner(trustManager, extensions)
    } else {
      super.getCertificateCleaner(trustManager)
    }
  }

  /**
   * Checks whether cleartext traffic to [hostname] is permitted by the network security policy.
   */
  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Returns null when no kept adapter matches the socket.
    return supportedAdapters.firstOrNull { it.matchesSocket(socket) }?.getSelectedProtocol(socket)
  }

  @Throws(IOException::class)
  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // When no adapter matches, the socket is left as it is and nothing is thrown here.
    supportedAdapters.firstOrNull { it.matchesSocket(socket) }
      ?.configureTlsExtensions(socket, hostname, protocols)
  }

  companion object {
    @JvmField
    val SUPPORTED = BasePlatform.isSupportedPlatform()
  }
}
