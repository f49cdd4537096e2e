/*
 * Collects writes in an in-memory buffer and passes them to a wrapped Sink. Each guarded write
 * checks that the sink is open, appends to buffer, then calls emitCompleteSegments, so only full
 * segments move downstream while a partial tail waits. emit and flush push everything, and flush
 * also flushes the wrapped sink. close writes any leftover bytes and then closes the wrapped sink,
 * and outputStream feeds the same buffer from java.io callers.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class RealBufferedSink(
  @JvmField val sink: Sink
) : BufferedSink {
  /**
   * Every write lands here first; the wrapped sink receives bytes only through
   * emitCompleteSegments, emit, flush or close.
   */
  override val buffer: Buffer = Buffer()
  /**
   * Once close sets this, even after a failure, each method guarded by check throws
   * IllegalStateException.
   */
  @JvmField var closed = false

  override fun write(source: Buffer, byteCount: Long) {
    check(!closed) { "closed" }
    buffer.write(source, byteCount)
    emitCompleteSegments()
  }

  override fun write(byteString: ByteString): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(byteString)
    emitCompleteSegments()
    return this
  }

  override fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(beginIndex, endIndex, string)
    emitCompleteSegments()
    return this
  }

  override fun writeUtf8(string: String): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeUtf8(string)
    emitCompleteSegments()
    return this
  }

  override fun write(source: ByteArray): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(source)
    emitCompleteSegments()
    return this
  }

  override fun write(offset: Int, byteCount: Int, source: ByteArray): BufferedSink {
    check(!closed) { "closed" }
    buffer.write(source, offset, byteCount)
    emitCompleteSegments()
    return this
  }

  /**
   * Reads up to 8192 bytes at a time straight into the buffer until the source returns -1,
   * emitting full segments after each read, and returns the total, which is 0 for an empty source.
   */
  override fun writeAll(source: Source): Long {
    var totalBytesRead = 0L
    while (true) {
      val readCount = source.read(buffer, 8192L)
      if (readCount == -1L) return totalBytesRead
      totalBytesRead += readCount
      emitCompleteSegments()
    }
  }

  override fun writeByte(b: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeByte(b)
    emitCompleteSegments()
    return this
  }

  fun writeInt(i: Int): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeInt(i)
    emitCompleteSegments()
    return this
  }

  override fun writeIntLe(i: Int): BufferedSink {
    check(!closed) { "closed" }
    // The buffer writes big-endian, so the bytes are reversed first: 0x01020304 goes out as 04 03
    // 02 01.
    buffer.writeInt(i.reverseBytes())
    emitCompleteSegments()
    return this
  }

  override fun writeLongLe(v: Long): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeLong(v.reverseBytes())
    emitCompleteSegments()
    return this
  }

  override fun writeDecimalLong(v: Long): BufferedSink {
    check(!closed) { "closed" }
    buffer.writeDecimalLong(v)
    emitCompleteSegments()
    return this
  }

  fun emitCompleteSegments(): BufferedSink {
    check(!closed) { "closed" }
    // Only whole segments are written; bytes in a partly filled last segment stay until more data,
    // emit, flush or close.
    val byteCount = buffer.completeSegmentByteCount()
    if (byteCount > 0L) sink.write(buffer, byteCount)
    return this
  }

  /**
   * Writes every buffered byte, unlike emitCompleteSegments, but does not flush the wrapped sink.
   */
  fun emit(): BufferedSink {
    check(!closed) { "closed" }
    val byteCount = buffer.size
    if (byteCount > 0L) sink.write(buffer, byteCount)
    return this
  }

  override fun flush() {
    check(!closed) { "closed" }
    if (buffer.size > 0L) {
      sink.write(buffer, buffer.size)
    }
    sink.flush()
  }

  override fun isOpen(): Boolean = !closed

  override fun close() {
    // A second close does nothing.
    if (closed) return

    // Emit buffered data and close the sink, rethrowing the first failure.
    var thrown: Throwable? = null
    try {
      if (buffer.size > 0L) {
        sink.write(buffer, buffer.size)
      }
    } catch (e: Throwable) {
      thrown = e
    }

    // This runs even if the write failed, so the wrapped sink is still closed, and its failure is
    // kept only when the write succeeded.
    try {
      sink.close()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }

    // Set before rethrowing, so a failed close is not attempted again.
    closed = true

    if (thrown != null) throw thrown
  }

  override fun timeout() = sink.timeout()

  override fun toString() = "buffer($sink)"

  override fun outputStream(): OutputStream = object : OutputStream() {
    override fun write(data: Int) {
      if (closed) throw IOException("closed")
      // Only the low eight bits are kept, so 0x1FF writes 0xFF.
      buffer.writeByte(data.toByte().toInt())
      emitCompleteSegments()
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
      if (closed) throw IOException("closed")
      buffer.write(data, offset, byteCount)
      emitCompleteSegments()
    }

    override fun flush() {
      // A flush() on a closed stream is a no-op.
      if (!closed) {
        this@RealBufferedSink.flush()
      }
    }

    // Closing the stream closes this sink and, through it, the wrapped sink.
    override fun close() = this@RealBufferedSink.close()

    override fun toString() = "${this@RealBufferedSink}.outputStream()"
  }

  override fun write(source: ByteBuffer): Int {
    check(!closed) { "closed" }
    val result = buffer.write(source)
    emitCompleteSegments()
    return result
  }
}
