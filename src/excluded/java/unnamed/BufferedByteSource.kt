/*
 * Declares a byte reader that is also a ReadableByteChannel and an ow2, exposing its buffer and an
 * InputStream view. Callers can search for bytes, compare ranges, request bytes, read whole arrays
 * or strings in a charset, and select among options, and those calls declare IOException.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

/**
 * Buffered source for reading bytes.
 */
interface BufferedByteSource : ow2, ReadableByteChannel {
    fun getBuffer(): hx
    
    fun inputStream(): InputStream
    
    @Throws(IOException::class)
    fun readFrom(source: vx): Long

    @Throws(IOException::class)
    fun indexOfAny(targets: Sy): Long

    @Throws(IOException::class)
    fun indexOf(bytes: Sy): Long

    @Throws(IOException::class)
    fun readByteArray(): ByteArray
    
    @Throws(IOException::class)
    fun select(options: vE1): Int

    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: Sy): Boolean

    @Throws(IOException::class)
    fun readString(charset: Charset): String
}
