/*
 * Wraps an InputStream and counts the bytes actually read, throwing IOException once the running
 * total exceeds limit; end of stream (-1) passes through uncounted.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class LimitedInputStream(private val original: InputStream, private val limit: Long): InputStream() {
    private var count: Long = 0

    /**
     * A total equal to limit is allowed: with limit 100, reads of 60 and 40 pass and one more byte
     * throws, after that read's bytes are already in the caller's buffer.
     */
    private fun addCount(i: Int) {
        count += i
        if (count > limit) {
            throw IOException("InputStream exceeded maximum size $limit bytes")
        }
    }

    @Throws(IOException::class)
    override fun read(): Int {
        val read = original.read()
        if (read >= 0)
            addCount(1)
        return read
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        return read(b, 0, b.size)
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val read = original.read(b,  off, len)
        if (read >= 0)
            addCount(read)
        return read
    }
}
