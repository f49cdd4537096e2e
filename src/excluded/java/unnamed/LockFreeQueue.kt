/*
 * A queue built on a chain of LockFreeQueueCore segments, with one atomically swapped reference
 * pointing at the current segment. Every operation reads the current core through the field
 * updater and tries the operation on it. If that core turns the operation away, the code moves the
 * reference to cur.next() and retries. Each compareAndSet loop ends once the reference no longer
 * points at cur, whether this thread or another one moved it, so racing threads agree on a single
 * successor.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public open class LockFreeQueue<E : Any> {

    @Volatile
    private var `_cur$volatile`: Any = LockFreeQueueCore<E>(8, false)

    public fun addLast(element: Runnable): Boolean {
        while (true) {
            val cur = updater.get(this) as LockFreeQueueCore<E>
            // Result 0 means the element was added and 2 ends with false, while 1 moves the queue
            // to the next core before looping again.
            when (cur.addLast(element)) {
                0 -> return true
                1 -> {
                    val next = cur.next()
                    // Swing to the next core unless another thread already did
                    while (!updater.compareAndSet(this, cur, next) && updater.get(this) === cur) {
                    }
                }
                2 -> return false
            }
        }
    }

    public fun removeFirstOrNull(): E? {
        while (true) {
            val cur = updater.get(this) as LockFreeQueueCore<E>
            val result = cur.removeFirstOrNull()
            // Any result other than the REMOVE_FROZEN marker, null included, is the real answer;
            // the marker means this core is done and the next one must be tried.
            if (result !== LockFreeQueueCore.REMOVE_FROZEN) return result as E?
            val next = cur.next()
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) === cur) {
            }
        }
    }

    public val size: Int
        get() {
            val state = LockFreeQueueCore.stateUpdater.get(updater.get(this) as LockFreeQueueCore<E>)
            // The state packs two 30-bit indices; their difference is the size
            return (((state and 0xfffffffc0000000L) shr 30).toInt() - (state and 0x3fffffffL).toInt()) and 0x3fffffff
        }

    public fun close(): Unit {
        while (true) {
            val cur = updater.get(this) as LockFreeQueueCore<E>
            // A false return means this core could not be closed, so the loop advances to its
            // successor and closes that one instead.
            if (cur.close()) return
            val next = cur.next()
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) === cur) {
            }
        }
    }

    public companion object {
        /**
         * The updater finds its field by the string "_cur$volatile", so that string must match the
         * property's JVM field name, or newUpdater throws when the class initializes.
         */
        @JvmField
        public val updater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java, Any::class.java, "_cur\$volatile"
        )
    }
}
