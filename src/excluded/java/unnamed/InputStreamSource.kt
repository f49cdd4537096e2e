/*
 * Adapts a blocking InputStream into a ReadableSource that writes straight into the sink buffer's
 * tail segment and checks the timeout before each read.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class InputStreamSource(val input: InputStream, val timeout: IoTimeout) : ReadableSource {

    override fun read(sink: Buffer2, byteCount: Long): Long {
        // A zero-byte request returns at once without checking the timeout or touching the sink.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.checkTimeout()
            val tail = sink.writableSegment(1)
            // The copy is capped at the free room in the tail segment; for example, with a limit
            // of 8000 and a byteCount of 1000, at most 192 bytes are copied.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    // The tail stayed empty, so detach it and give it back.
                    sink.head = tail.pop()
                    SegmentRecycler.recycle(tail)
                }
                return -1L
            }
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Assertion errors that count as I/O-related are rethrown as IOException, and all
            // others pass through unchanged.
            if (e.isIoRelated()) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"

}
