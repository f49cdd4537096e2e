/*
 * Compresses bytes written to it with the given Deflater and writes the output into a buffered
 * sink wrapped around the target buffer. write feeds the deflater directly from the source's head
 * segments. The private deflate loop then drains compressed bytes into the sink's tail segment
 * until the deflater asks for more input. flush forces a sync flush before flushing the sink, and
 * close finishes the stream, ends the deflater and closes the sink, at most once.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater

class DeflaterSink(
    sink: Buffer,
    private val deflater: Deflater
) : Sink {
    private var closed = false

    private val sink: RealBufferedSink = buffer(sink)

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of the given buffer.
            val head = source.head!!
            // Feeds at most one segment per pass: for example, 10000 bytes requested with 3000
            // readable in the head gives 3000 this pass.
            val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(syncFlush = false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            // deflate ran until the deflater needed input, so all toDeflate bytes were consumed
            // and can be marked read; a drained head is popped and recycled.
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
            remaining -= toDeflate.toLong()
        }
    }

    @Throws(IOException::class)
    private fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            // Asks for room for at least one byte; the deflater writes into the free space after
            // limit, up to 8192.
            val s = buffer.writableSegment(1)

            val deflated = try {
                if (syncFlush) {
                    val data = s.data
                    val limit = s.limit
                    deflater.deflate(data, limit, 8192 - limit, Deflater.SYNC_FLUSH)
                } else {
                    val data = s.data
                    val limit = s.limit
                    deflater.deflate(data, limit, 8192 - limit)
                }
            } catch (npe: NullPointerException) {
                // A NullPointerException raised by the deflater is reported to callers as an
                // IOException.
                throw IOException("Deflater already closed", npe)
            }

            // Output is counted and emitted; with zero output and input still pending the loop
            // runs again, ending only when the deflater needs input.
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        deflate(syncFlush = true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(syncFlush = false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true

        // Only the first failure is rethrown; closed is already set, so a repeated close returns
        // early.
        if (thrown != null) throw thrown
    }

    override fun timeout() = sink.sink.timeout()

    override fun toString() = "DeflaterSink($sink)"
}
