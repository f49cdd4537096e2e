package unnamed

import java.util.ArrayList
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Parks callers of [enqueue] until [drainWith] runs all of their blocks with the same value.
 *
 * [action] runs synchronously when a caller arrives at an empty queue. If it throws,
 * the exception is kept and every waiting and later caller fails with it.
 */
class BatchQueue(private val action: () -> Unit) : SuspendStep {

    /**
     * Pairs a parked continuation with the block drainWith runs for it.
     */
    private class PendingCall<R>(
        val continuation: CancellableContinuation<R>,
        val block: (Long) -> R
    )

    private val lock = Any()

    /**
     * drainWith swaps these two lists, then clears the drained one and keeps it as the spare, so
     * no list is allocated per drain.
     */
    private var queue = ArrayList<PendingCall<Any?>>()
    private var spareQueue = ArrayList<PendingCall<Any?>>()

    /**
     * 1 while callers are queued; 0 after a drain, a kept failure or removal of the last caller.
     */
    private val pendingCount = AtomicCounter(0)

    // A sticky failure. Once action throws, all subsequent [enqueue]
    // calls fail instantly instead of hanging.
    private var pendingFailure: Throwable? = null

    fun drainWith(l: Long) {
        synchronized(lock) {
            val localCalls = queue
            queue = spareQueue
            spareQueue = localCalls
            pendingCount.set(0)

            val n = localCalls.size
            for (i in 0 until n) {
                val call = localCalls[i]

                // A throwing block fails only its own caller; the rest of the batch still runs.
                val result = try {
                    @Suppress("UNCHECKED_CAST")
                    Result.success(
                        (call as PendingCall<Any?>).block(l)
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                @Suppress("UNCHECKED_CAST")
                (call as PendingCall<Any?>).continuation.resumeWith(result)
            }

            localCalls.clear()
        }
    }

    /**
     * Accumulates a caller for the next drain pass.
     *
     * Suspends until [drainWith] is called, or fails at once if a previous
     * [action] failure is kept.
     */
    override suspend fun <R> enqueue(block: (Long) -> R): R {
        return suspendCancellableCoroutine { cont ->
            val call = PendingCall(cont, block)
            var becameNonEmpty = false

            synchronized(lock) {
                val st = pendingFailure
                if (st != null) {
                    cont.resumeWithException(st)
                    return@suspendCancellableCoroutine
                }

                // Only the caller that finds the queue empty triggers action; later callers just
                // join the batch.
                becameNonEmpty = queue.isEmpty()
                queue.add(@Suppress("UNCHECKED_CAST") (call as PendingCall<Any?>))

                if (becameNonEmpty) {
                    pendingCount.set(1)
                }
            }

            // A cancelled caller is removed only if still queued; after a drain it is not found
            // and nothing changes.
            cont.invokeOnCancellation {
                synchronized(lock) {
                    val i = queue.indexOf(@Suppress("UNCHECKED_CAST") (call as PendingCall<Any?>))
                    if (i in 0 until queue.size) {
                        queue.removeAt(i)
                        if (queue.isEmpty()) pendingCount.set(0)
                    }
                }
            }

            if (becameNonEmpty) {
                try {
                    // Runs outside lock on this caller's thread, after the call is already queued.
                    action()
                } catch (e: Throwable) {
                    synchronized(lock) {
                        // Only the first failure is kept; every queued caller, this one included,
                        // fails with it.
                        if (pendingFailure == null) {
                            pendingFailure = e
                            val localCalls = queue
                            val n = localCalls.size
                            for (i in 0 until n) {
                                @Suppress("UNCHECKED_CAST")
                                (localCalls[i] as PendingCall<Any?>).continuation.resumeWith(Result.failure(e))
                            }
                            localCalls.clear()
                            pendingCount.set(0)
                        }
                    }
                }
            }
        }
    }
}
