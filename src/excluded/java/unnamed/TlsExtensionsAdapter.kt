/*
 * Contract for a TLS extension handler: report whether it is available, say whether it handles a
 * socket, configure that socket with a hostname and protocol list, and read back the selected
 * protocol name, which may be null.
 */
package unnamed

import java.io.IOException
import javax.net.ssl.SSLSocket

interface TlsExtensionsAdapter {
  fun isSupported(): Boolean

  fun matchesSocket(sslSocket: SSLSocket): Boolean

  @Throws(IOException::class)
  fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  )

  fun getSelectedProtocol(sslSocket: SSLSocket): String?
}
