/*
 * Queue contract for adding values, checking fullness and waiting on a value through a
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

interface ValueQueue {
    fun enqueue(obj: Any?)

    fun isFull(): Boolean

    fun offer(obj: Any?): Boolean

    fun awaitValue(continuation: Continuation<*>, obj: Any?): Any?
}
