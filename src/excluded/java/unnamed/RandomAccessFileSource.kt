/*
 * Reads a RandomAccessFile at absolute positions. All three methods are synchronized on the
 * instance, so one caller's seek and reads are not interleaved with another's.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

public class RandomAccessFileSource(val file: RandomAccessFile) : SeekableSource() {
    @Synchronized
    @Throws(IOException::class)
    override fun length(): Long {
        return file.length()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun read(pos: Long, buf: ByteArray, arrOffset: Int, wantedBytes: Int): Int {
        file.seek(pos)
        var total = 0
        // Loops over short reads. It returns -1 only when end of file comes before any byte, and
        // otherwise returns the count read.
        while (total < wantedBytes) {
            val bytesRead = file.read(buf, arrOffset + total, wantedBytes - total)
            if (bytesRead == -1) {
                if (total == 0) {
                    return -1
                }
                break
            }
            total += bytesRead
        }
        return total
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        this.file.close()
    }
}
