/*
 * Pool that passes 12 to ObjectPool and runs acquire and release under one shared lock, so only
 * one thread at a time is inside either call.
 */
package unnamed

class SynchronizedPool<T> : ObjectPool<T>(12) {
    @JvmField
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(t: T): Boolean {
        synchronized(lock) {
            return super.release(t)
        }
    }
}
