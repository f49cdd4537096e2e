/*
 * Negotiates the TLS application protocol (ALPN) on an SSLSocket. configureProtocols offers the
 * allowed protocol names before the handshake, and getSelectedProtocol reads the agreed name
 * afterwards. alpnSupported reports whether the runtime has these methods.
 */
package unnamed

import javax.net.ssl.SSLSocket

class AlpnPlatform : BasePlatform() {
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            // A null or an empty result both mean no protocol was agreed, and both become null.
            socket.getApplicationProtocol().takeIf { it != null && it.isNotEmpty() }
        } catch (e: UnsupportedOperationException) {
            null // No ALPN available.
        }
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>) {
        val sslParameters = socket.sslParameters

        // HTTP_1_0 is never offered. For example, HTTP_1_0 plus one other protocol offers only the
        // other protocol's name.
        val applicationProtocols = protocols.filter { it != HttpProtocol.HTTP_1_0 }
            .map { it.protocol }
            .toTypedArray()
        sslParameters.setApplicationProtocols(applicationProtocols)

        socket.setSSLParameters(sslParameters)
    }

    companion object {
        @JvmField
        val alpnSupported = System.getProperty("java.specification.version")?.toIntOrNull()?.let {
            it >= 9
        } ?: try {
            SSLSocket::class.java.getMethod("getApplicationProtocol")
            true
        } catch (e: NoSuchMethodException) {
            false
        }
    }
}
