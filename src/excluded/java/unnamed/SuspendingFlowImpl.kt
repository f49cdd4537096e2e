/*
 * Adds await to BaseCoroutine by casting the value from awaitResult to T, unchecked.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

open class SuspendingFlowImpl<T>(parentContext: CoroutineContext, active: Boolean) :
    BaseCoroutine<T>(parentContext, active), Awaitable<T> {

    @Suppress("UNCHECKED_CAST")
    final override suspend fun await(): T = awaitResult() as T
}
