/*
 * Copies every byte read from source into output and reports the running total to onProgress after
 * each write. copyAll drains the source in 8192-byte chunks and keeps nothing for the caller. The
 * read overloads hand the data to the caller while copying it. Both paths add to the same
 * bytesCopied counter.
 */
package unnamed

import java.io.FileOutputStream
import java.io.InputStream

class CopyingInputStream(
    @JvmField val source: InputStream,
    @JvmField val output: FileOutputStream,
    @JvmField val onProgress: (Long) -> Unit
) : InputStream() {
    @JvmField
    var bytesCopied: Long = 0
    fun copyAll() {
        val buffer = ByteArray(8192)
        var bytesRead = source.read(buffer)
        // Ends only when read returns -1. A zero-length read still reaches onProgress, with the
        // total unchanged.
        while (bytesRead >= 0) {
            output.write(buffer, 0, bytesRead)
            bytesCopied += bytesRead

            onProgress(bytesCopied)

            bytesRead = source.read(buffer)
        }
    }
    override fun close() {
        try {
            source.close()
        } finally {
            output.close()
        }
    }

    override fun read(): Int {
        val c = source.read()
        if (c != -1) {
            output.write(c)
            bytesCopied++
            onProgress(bytesCopied)
        }
        return c
    }

    override fun read(b: ByteArray): Int {
        val count = source.read(b)
        if (count > 0) {
            output.write(b, 0, count)
            bytesCopied += count
            onProgress(bytesCopied)
        }
        return count
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val count = source.read(b, off, len)
        if (count > 0) {
            output.write(b, off, count)
            bytesCopied += count
            onProgress(bytesCopied)
        }
        return count
    }
}
