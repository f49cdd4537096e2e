/*
 * Writes bytes from a segmented buffer to an OutputStream one segment at a time. It checks the
 * timeout before each copy and recycles each segment once it is fully read; flush and close go
 * straight to the stream.
 */
package unnamed

import java.io.OutputStream

class OutputStreamSink(
    val out: OutputStream,
    val timeout: Timeout
) : Sink {
    override fun write(source: Buffer2, byteCount: Long) {
        SizeChecks.checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Copies no more than the unread part of the head segment. For example, with 5000
            // bytes remaining and 3000 unread in the head, it copies 3000 and the loop moves on to
            // the next segment.
            val toCopy =
                minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)
            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = out.flush()

    override fun close() = out.close()

    override fun timeout() = timeout

    override fun toString() = "sink($out)"
}
