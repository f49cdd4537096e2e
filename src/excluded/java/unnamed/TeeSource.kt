package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.Source

/**
 * This Source will write all bytes it reads from `source` to `bufferedSink`. It will also
 * call [ResponseCache.Callback.onCancel] when reading fails or when it is closed before the
 * source could be drained.
 */
class TeeSource(
  val source: BufferedByteSource,
  val callback: ResponseCache.Callback,
  val bufferedSink: BufferedByteSink,
) : Source {
  /**
   * Guards against calling onCancel or closing the sink more than once.
   */
  var closed = false

  override fun close() {
    // If the unread remainder cannot be discarded, the cached copy is cancelled; source is closed
    // either way.
    if (!closed && !SourceUtils.discard(this, TimeUnit.MILLISECONDS)) {
      closed = true
      callback.onCancel()
    }
    source.close()
  }

  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    val bytesRead: Long
    try {
      bytesRead = source.read(sink, byteCount)
    } catch (e: IOException) {
      if (!closed) {
        closed = true
        callback.onCancel()
      }
      throw e
    }

    // End of stream closes the sink once, which completes the copy.
    if (bytesRead == -1L) {
      if (!closed) {
        closed = true
        bufferedSink.close()
      }
      return -1
    }

    // The new bytes sit at the end of sink. For example, with 100 bytes before and 30 read, size
    // is 130 and offset is 100.
    val offset = sink.size - bytesRead
    sink.copyTo(bufferedSink.buffer, offset, bytesRead)
    // Emits full segments now, so the copy is not held entirely in memory.
    bufferedSink.emitCompleteSegments()
    return bytesRead
  }

  override fun timeout() = source.timeout()
}
