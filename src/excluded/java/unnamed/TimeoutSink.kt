package unnamed

import java.io.IOException

/** A sink that times out if one write, flush or close takes too long. */
class TimeoutSink(
  val timeout: SocketAsyncTimeout,
  val sink: OutputStreamSink,
) : Sink {
  override fun timeout(): Timeout = timeout

  override fun write(source: Buffer2, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0L) {
      // Count how many bytes to write. This loop guarantees we split on a Segment boundary.
      var toWrite = 0L
      // checkOffsetAndCount guarantees the source holds at least byteCount bytes, so head and next
      // exist while remaining > 0.
      var s: Segment = source.head!!
      // Each write is capped near 64 KiB (0x10000) so the timeout covers bounded work; whole
      // segments are counted, so 8 segments of 8192 stop at 65536, while remaining 10000 stops at
      // 10000.
      while (toWrite < 0x10000) {
        val segmentSize = s.limit - s.pos
        toWrite += segmentSize.toLong()
        if (toWrite >= remaining) {
          toWrite = remaining
          break
        }
        s = s.next!!
      }

      // Emit one write. Only this section is subject to the timeout.
      var throwOnTimeout = false
      timeout.enter()
      try {
        sink.write(source, toWrite)
        remaining -= toWrite
        // Set only on success; after an IOException the catch has already reported the timeout, so
        // finally must not throw again.
        throwOnTimeout = true
      } catch (e: IOException) {
        throw if (timeout.exit()) timeout.newTimeoutException(e) else e
      } finally {
        val timedOut = timeout.exit()
        if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
      }
    }
  }

  override fun flush() {
    // Same enter/exit pattern as write, around a single flush.
    var throwOnTimeout = false
    timeout.enter()
    try {
      sink.flush()
      throwOnTimeout = true
    } catch (e: IOException) {
      throw if (timeout.exit()) timeout.newTimeoutException(e) else e
    } finally {
      val timedOut = timeout.exit()
      if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
    }
  }

  override fun close() {
    var throwOnTimeout = false
    timeout.enter()
    try {
      sink.close()
      throwOnTimeout = true
    } catch (e: IOException) {
      throw if (timeout.exit()) timeout.newTimeoutException(e) else e
    } finally {
      val timedOut = timeout.exit()
      if (timedOut && throwOnTimeout) throw timeout.newTimeoutException(null)
    }
  }

  override fun toString() = "AsyncTimeout.sink($sink)"
}
