/*
 * Wraps an InputStream and passes every read, skip and close through to it. Each read overload
 * sets remaining to 0 once the source returns -1, so available() returns a fixed large count until
 * then.
 */
package unnamed

import java.io.InputStream

/** Reports data as available until the wrapped stream reaches its end. */
class LimitedInputStream2(val source: InputStream) : InputStream() {
  /**
   * Reads never decrement this; it only drops to 0 at end of stream.
   */
  var remaining = 1073741824

  override fun available(): Int = remaining

  override fun close() {
    source.close()
  }

  override fun read(): Int {
    val result = source.read()
    if (result == -1) remaining = 0
    return result
  }

  /**
   * Skipping does not update remaining, so skipping to the end leaves available() nonzero until a
   * read returns -1.
   */
  override fun skip(n: Long): Long = source.skip(n)

  override fun read(bytes: ByteArray): Int {
    val result = source.read(bytes)
    if (result == -1) remaining = 0
    return result
  }

  override fun read(
    bytes: ByteArray,
    off: Int,
    len: Int,
  ): Int {
    val result = source.read(bytes, off, len)
    if (result == -1) remaining = 0
    return result
  }
}
