/*
 * Each run sends one frame on the connection and closes the connection with an error if writing
 * throws.
 */
package unnamed

import java.io.IOException

internal class ConnectionWriteTask(name: String, val connection: MultiplexedConnection) : QueuedTask(name, true) {
    override fun runOnce(): Long {
        try {
            connection.writer.sendFrame(2, 0, false)
        } catch (e: IOException) {
            connection.closeWithError(2, 2, e)
        }
        return -1L
    }
}
