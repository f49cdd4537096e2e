/*
 * Describes a sequential binary reader that yields numbers, strings and byte slices, can skip
 * ahead, and must be closed; each operation may throw IOException.
 */
package unnamed

import java.io.IOException

interface ByteSource {
    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readLong(): Long

    @Throws(IOException::class)
    fun readString(): String

    @Throws(IOException::class)
    fun readByte(): Int

    @Throws(IOException::class)
    fun skip(byteCount: Int)

    @Throws(IOException::class)
    fun readSlice(byteCount: Int): ByteBlock

    @Throws(IOException::class)
    fun readFixedInt(): Int

    @Throws(IOException::class)
    fun readFixedLong(): Long

    @Throws(IOException::class)
    fun close()
}
