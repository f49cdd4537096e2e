/*
 * Passes the callback to withFrameNanos on the frame clock of the caller's coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal suspend fun frameNanos(
    callback: FrameCallbacks.NoOpLongCallback,
) = coroutineContext.frameClock.withFrameNanos(callback)
