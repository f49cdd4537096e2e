/*
 * Sets ALPN protocol names on a Bouncy Castle socket and reads back the negotiated protocol, with
 * a factory that creates the adapter. Both matchesSocket methods return false, so
 * configureTlsExtensions returns at once, and the factory runs Custom's initialization before
 * claiming no socket.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleAlpnSupport : TlsExtensionsAdapter {
    override val isSupported: Boolean
        get() = Custom.isSupported

    override fun matchesSocket(socket: SSLSocket): Boolean = false

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // This guard comes before the cast below, which needs a BCSSLSocket.
        if (!matchesSocket(socket)) return

        val bcSocket = socket as BCSSLSocket
        val sslParameters = bcSocket.parameters
        sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

        bcSocket.parameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val bcSocket = socket as BCSSLSocket
        val protocol = bcSocket.applicationProtocol
        // An empty negotiated protocol is reported as null, the same as having no protocol.
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun create(socket: SSLSocket): TlsExtensionsAdapter {
                return BouncyCastleAlpnSupport()
            }

            override fun matchesSocket(socket: SSLSocket): Boolean {
                Custom.ensureInitialized()
                return false
            }
        }
    }
}
