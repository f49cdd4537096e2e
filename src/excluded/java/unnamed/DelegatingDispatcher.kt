/*
 * Dispatcher that reports the given name and sends immediate dispatch and the dispatch check to
 * the fallback. Timed and delayed scheduling go to the fallback only if it can schedule delays;
 * otherwise they go to MainDispatcherHolder.Main.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DelegatingDispatcher(
    @JvmField val fallback: InterceptingDispatcher,
    @JvmField val name: String
) : InterceptingDispatcher(), DelayedTaskScheduler {
    /**
     * Chosen once, at construction. If the fallback cannot schedule delays, all timed work runs on
     * Main while immediate tasks still use the fallback.
     */
    @JvmField
    val delegate: DelayedTaskScheduler = fallback as? DelayedTaskScheduler ?: MainDispatcherHolder.Main

    override fun scheduleAtTime(time: Long, continuation: CancellableContinuation<Unit>) = with(delegate) {
        scheduleAtTime(time, continuation)
    }

    override fun scheduleDelayed(
        time: Long,
        block: Runnable,
        context: CoroutineContext
    ): Disposable2 = with(delegate) {
        scheduleDelayed(time, block, context)
    }

    override fun dispatchTask(context: CoroutineContext, block: Runnable) =
        fallback.dispatchTask(context, block)

    override fun dispatchSafely(context: CoroutineContext, block: Runnable) =
        fallback.dispatchSafely(context, block)

    override fun needsDispatch(context: CoroutineContext): Boolean =
        fallback.needsDispatch(context)

    override fun toString(): String = name
}
