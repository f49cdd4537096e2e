/*
 * A one-shot task that resets stream requestId with statusCode through the connection's writer,
 * returning -1 whether it succeeds or fails.
 */
package unnamed

import java.io.IOException

class StatusUpdateTask(
    name: String,
    private val uploader: StreamConnection,
    private val requestId: Int,
    private val statusCode: Int
) : NamedItem3(name, true) {
    override fun runOnce(): Long {
        try {
            val retriever = uploader.writer
            retriever.resetStream(requestId, statusCode)
            return -1
        } catch (e: IOException) {
            // On an I/O failure the whole connection is closed, and the exception is passed along.
            uploader.close(2, 2, e)
            return -1
        }
    }
}
