/*
 * Adapts Conscrypt-backed TLS sockets. Extensions are set and the negotiated protocol is read only
 * when Conscrypt.isConscrypt accepts the socket, and FACTORY creates a fresh adapter for each
 * socket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * Platform using Conscrypt (conscrypt.org) if installed to offer TLS extensions like ALPN
 * and session tickets.
 */
internal class ConscryptPlatform : TlsExtensionsAdapter {
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Other sockets are left untouched. Conscrypt sockets get session tickets enabled and receive
    // the result of ProtocolSupport.concat as their application protocol list.
    if (Conscrypt.isConscrypt(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket,
          ProtocolSupport.concat(protocols).toTypedArray<String?>())
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket) = when {
    Conscrypt.isConscrypt(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
    else -> null
  }

  override fun isSupported(): Boolean = ConscryptSupport.isAvailable
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  internal companion object {
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun create(sslSocket: SSLSocket): TlsExtensionsAdapter {
        return ConscryptPlatform()
      }

      // Availability is checked first, so && skips isConscrypt when it is false.
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptSupport.isAvailable && Conscrypt.isConscrypt(sslSocket)
      }
    }
  }
}
