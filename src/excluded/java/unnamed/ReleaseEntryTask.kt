package unnamed

import java.io.IOException

/**
 * Task that skips [byteCount] bytes of [stream], resets the entry identified by [key] through the
 * writer of [cache] and then removes [key] from the cache's pending keys. I/O failures are ignored.
 */
class ReleaseEntryTask(name: String, val cache: DiskCache, val key: Int, val stream: Buffer2, val byteCount: Int, flag: Boolean) : NamedItem3(name, true) {
    override fun call(): Long {
        try {
            this.stream.skip(this.byteCount)
            this.cache.writer.reset(key, 9)
            // The pending-keys set is shared with other users of the cache, so removal holds the
            // cache's lock.
            synchronized(this.cache) {
                this.cache.pendingKeys.remove(key)
            }
        } catch (e: IOException) {
        }
        return -1L
    }
}
