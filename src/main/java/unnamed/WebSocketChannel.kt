/*
 * A channel that sends string packets and closes with a code and reason, each call returning a
 * Boolean.
 */
package unnamed

interface WebSocketChannel {
    fun send(packet: String): Boolean
    fun close(code: Int, reason: String): Boolean
}
