/*
 * Resets one index through the cache's writer, then removes it from the pending set while holding
 * the cache's lock; runTask always returns -1.
 */
package unnamed

import java.io.IOException

class CacheEvictTask(name: String, private val cache: IndexedCache, private val index: Int, private val removedKeys: List<Any>) : NamedItem3(name, true) {
    override fun runTask(): Long {
        cache.observer.javaClass
        try {
            cache.writer.reset(index, 9)
            synchronized(cache) {
                cache.pendingIndexes.remove(index)
            }
        } catch (ioe: IOException) {
        }
        return -1
    }
}
