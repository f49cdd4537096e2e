/*
 * Closeable writer of doubles, longs, byte arrays and strings to numbered slots; writeInt takes
 * only an index.
 */
package unnamed

import java.io.Closeable

interface ValueWriter2 : Closeable {
    fun writeInt(index: Int)
    fun writeDouble(index: Int, value: Double)
    fun writeLong(index: Int, value: Long)
    fun writeBytes(index: Int, value: ByteArray)
    fun writeString(index: Int, value: String)
}
