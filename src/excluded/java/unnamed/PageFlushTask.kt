/*
 * Flushes a fixed page range through the cache's writer as a named task, passing any IOException
 * to the cache's fail handler instead of throwing.
 */
package unnamed

import java.io.IOException

class PageFlushTask(name: String,
                    @JvmField val cache: PageCache,
                    @JvmField val fromPage: Int,
                    @JvmField val toPage: Int) : NamedItem3(name, true) {
  override fun execute(): Long {
    try {
      cache.writer.flushRange(fromPage, toPage, true)
    } catch (e: IOException) {
      cache.fail(2, 2, e)
    }
    return -1L
  }
}
