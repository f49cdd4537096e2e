/*
 * Reports whether a TCP connection to a fixed local port opens within 2000 ms, logging the
 * exception and returning false on any failure.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Socket

object WatchdogConnectionCheck {

    private const val DEBUG_SERVER_HOST = "127.0.0.1"
    private const val DEBUG_SERVER_PORT = 1180

    suspend fun checkConnection(): Boolean {
        val socket = Socket()
        try {
            socket.use {
                it.connect(
                    InetSocketAddress(DEBUG_SERVER_HOST, DEBUG_SERVER_PORT),
                    2000
                )
            }
            return true
        } catch (e: Exception) {
            AppLogger.Default.error(e, "Watchdog lost connection")
            return false
        } finally {
            // Runs on success and on failure alike, after use has already closed the socket.
            closeQuietly(socket)
        }
    }
}
